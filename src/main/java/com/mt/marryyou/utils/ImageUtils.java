/*
 * Turns an image file into a small JPEG temp file for upload. compressImage drives the path:
 * decodeSampledBitmap samples the file down by its longer side, compressBitmap re-encodes it, then
 * the result is rotated to its stored orientation, JPEG-encoded again at falling quality until it
 * is near 100 KB, and written to the temp directory. The returned CropBitmap carries the final
 * width, height and temp path. deleteFiles is the cleanup side for those paths.
 */
package com.mt.marryyou.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mt.marryyou.common.bean.CropBitmap;
import com.mt.marryyou.storage.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImageUtils {

    /**
     * 将图片压缩到100KB
     *
     * @param image 需要压缩的图片
     * @return 压缩过后的图片
     */
    private static Bitmap compressBitmap(Bitmap image) {
        // The first pass at quality 80 only decides whether the loop runs; if it is small enough,
        // those bytes are decoded as they are.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        int options = 100;
        // Integer division means up to 103423 bytes still counts as 100 KB and stops the loop.
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于示例大小,大于继续压缩
            // Qualities tried are 100, 90, down to 10; once options reaches 0 the last bytes, from
            // quality 10, are kept even if still large.
            if (options > 0) {
                baos.reset();//重置baos即清空baos
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                options -= 10;//每次都减少10
            } else {
                break;
            }
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // Decoding the JPEG bytes keeps the pixel size and only adds the compression loss.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * <p>
     * 将Bitmap缩放到指定尺寸(480x800)以下
     * </p>
     * <p/>
     * 注意:只针对长图或宽图来缩放
     *
     * @param imagePath 图片路径
     * @return 缩放后的图片
     */
    private static Bitmap decodeSampledBitmap(String imagePath) {
        int outWidth = 480;
        int outHeight = 800;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // decode图像的头部信息
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;

        // 计算缩放比
        int scale = 1;
        // 宽图
        if (options.outWidth > options.outHeight && options.outWidth > outWidth)
            scale = (int) (options.outWidth / (float) outWidth);
            // 长图
        else if (options.outWidth < options.outHeight && options.outHeight > outHeight)
            scale = (int) (options.outHeight / (float) outHeight);

        options.inSampleSize = scale > 0 ? scale : 1;// 缩放比

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // An unreadable or non-image file decodes to null, which compressImage passes on as a null
        // result.
        if (bitmap == null){
            return null;
        }
        bitmap = compressBitmap(bitmap);
        return bitmap;
    }

    /**
     * 将图片缩小到指定尺寸以下.
     *
     * @param imagePath 图片路径
     * @return 缩放后的图片
     */
    public static CropBitmap compressImage(String imagePath) throws IOException {
        CropBitmap cBitmap = new CropBitmap();

        Bitmap image = decodeSampledBitmap(imagePath);
        if(image == null){
            return null;
        }
        // Rotation happens after sampling, so it works on the smaller bitmap.
        int degree = ImagePathUtils.readImageDegree(imagePath);
        if (degree != 0) {// 旋转图片
            image = ImagePathUtils.rotateBitmap(image, degree);
        }
        // 保存Bitmap到temp中
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        // Steps quality 100, 90, ... down to 10 at most; e.g. 250 KB at 100, 150 KB at 90 and 95
        // KB at 80 stops at 80.
        while (outputStream.toByteArray().length / 1024 > 100 && quality > 10) {
            outputStream.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }

        // Width and height come from the rotated bitmap, so a 90-degree turn swaps them.
        cBitmap.setWidth(image.getWidth());
        cBitmap.setHeight(image.getHeight());

        // The temp name is the current time in milliseconds, with no extension.
        String createTempName = "" + System.currentTimeMillis();
        String tmpDir = Constants.IMG_TMP_DIR;
        File dirFile = new File(tmpDir);
        // mkdirs creates any missing parent directories of the temp folder too.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(dirFile, createTempName);
        file.createNewFile();
        FileOutputStream fos = null;
        fos = new FileOutputStream(file);
        fos.write(outputStream.toByteArray());
        fos.flush();
        fos.close();
        outputStream.close();
        cBitmap.setTempPath(tmpDir + "/" + createTempName);
        ImagePathUtils.readImageDegree(tmpDir + "/" + createTempName);
        return cBitmap;
    }

    /**
     * 创建压缩文件名，当前时间+文件扩展名
     */
    private static String createUniqueName(String imagePath) {
        // Yields the current milliseconds followed by the source extension, e.g. ".jpg".
        String fileName = System.currentTimeMillis() + getFileExtension(imagePath);
        return fileName;
    }

    private static String getFileExtension(String imagePath) {
        String fileType = imagePath;
        if (fileType != null && fileType.length() > 0) {
            int i = fileType.lastIndexOf('.');

            // Requires a dot that is not the last character; otherwise the whole input is
            // returned, e.g. "photo" stays "photo" and null stays null.
            if (i > -1 && i < (fileType.length() - 1)) {
                fileType = fileType.substring(i, fileType.length());
            }
        }
        return fileType;
    }

    public static void deleteFiles(List<String> imagePaths) {
        // Missing files are skipped and delete results are not checked; a null list throws.
        for (String path : imagePaths) {
            File f = new File(path);
            if (f.exists()) {
                f.delete();
            }
        }
    }
}
