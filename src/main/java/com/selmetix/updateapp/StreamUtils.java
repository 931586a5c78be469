/*
 * Reads a stream to its end in 1 KB chunks and closes it. The bytes are then decoded with the
 * platform default charset.
 */
package com.selmetix.updateapp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class StreamUtils {
    public static String readStream(InputStream is)throws Exception{
        ByteArrayOutputStream baos =new ByteArrayOutputStream();
        byte[] buffer =new byte[1024];
        int len =-1;
        // Only the len bytes actually read are copied out of the buffer.
        while((len = is.read(buffer))!=-1){
            baos.write(buffer,0,len);
        }
        byte[] data = baos.toByteArray();
        baos.close();
        is.close();
        String html=new String(data);
        return html;
    }
}
