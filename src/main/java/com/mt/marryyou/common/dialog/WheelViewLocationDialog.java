/*
 * Shows a province and city picker built on two WheelCrossPicker wheels and posts the chosen pair
 * as a PickerResultEvent on the default EventBus. onViewCreated sizes the wheels, reads the
 * arguments and calls prepareCityData. That method opens city.db at once when it is already in the
 * app's files directory, and otherwise shows loading and starts CityDataCopyTask on a new thread.
 * openCityDatabase builds the province list, and setupCityWheels fills the province wheel with the
 * first province's cities and installs the wheel listeners.
 */
package com.mt.marryyou.common.dialog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.view.WheelCrossPicker;
import com.marryyou.R;
import com.mt.marryyou.app.BaseLoadingDialogFragment;
import com.mt.marryyou.common.bean.WheelViewData;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.module.hunt.db.CityDao;
import com.mt.marryyou.module.hunt.db.ProvinceDao;
import com.mt.marryyou.utils.AppUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * 滚轮选择器--地区
 * <p>
 * 相对于WheelViewDialog的区别：
 * 1、需要把数据放到sqlite数据库中
 * 2、改变了Adapter的构造方式
 */
public class WheelViewLocationDialog extends BaseLoadingDialogFragment {
    /**
     * Type codes passed back in the event; the values repeat (TYPE_SIXTH equals TYPE_DEFAULT and
     * TYPE_SEVENTH equals TYPE_SECOND), so a receiver sees the same number for each pair.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    public static final int TYPE_FOURTH = 3;
    public static final int TYPE_FIFTH = 10;
    public static final int TYPE_SIXTH = 0;
    public static final int TYPE_SEVENTH = 1;


    private static final String TAG = "WheelViewDialog";
    /**
     * The needUnlimit value that puts the unlimited entry first in the province list.
     */
    private static final int MODE_ONE = 1;

    /**
     * Confirm posts the stored selectedProvince and selectedCity rather than reading the wheels.
     * selectedProvince stays null until setupCityWheels has run.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (!confirmed) {
                    PickerResultEvent result = new PickerResultEvent(group, type, selectedProvince, selectedCity);
                    EventBus.getDefault().post(result);
                    dismiss();
                }
                break;
        }
    }


    private String unit = "";
    public static final String ARG_DATA1 = "args_data1";
    public static final String ARG_DATA2 = "args_data2";
    public static final String ARG_UNIT = "args_unit";
    public static final String ARG_TYPE = "args_type";
    public static final String ARG_GROUP = "args_group";
    public static final String ARG_NEED_UNLIMIT = "args_need_unlimit";
    public static final String ARG_CITY_NEED_UNLIMIT = "args_city_need_unlimit";

    private int type;
    private int group;
    protected int needUnlimit;
    protected int cityNeedUnlimit;//滚轮类型为city的时候是否需要“不限”

    /**
     * Opened by openCityDatabase and shared by both DAOs.
     */
    SQLiteDatabase cityDatabase;
    ProvinceDao provinceDao;
    CityDao cityDao;

    private int itemSpace;

    boolean confirmed = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wheel_view, container, false);
        return view;
    }

    @Bind(R.id.wheelView1)
    WheelCrossPicker wheelView1;
    @Bind(R.id.wheelView2)
    WheelCrossPicker wheelView2;


    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    int firstIndex;
    int secondIndex;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Both wheels get the same spacing and nine item slots before any data arrives.
        itemSpace = getResources().getDimensionPixelSize(R.dimen.ItemSpaceLarge);
        wheelView1.setItemSpace(itemSpace);
        wheelView2.setItemSpace(itemSpace);

        wheelView1.setItemCount(9);
        wheelView2.setItemCount(9);
        // A missing arguments bundle is caught here, leaving type, group and both flags at 0, so
        // no unlimited entry is added.
        try {
            type = getArguments().getInt(ARG_TYPE);
            group = getArguments().getInt(ARG_GROUP);
            needUnlimit = getArguments().getInt(ARG_NEED_UNLIMIT);
            cityNeedUnlimit = getArguments().getInt(ARG_CITY_NEED_UNLIMIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        provinces = new ArrayList<String>();

        // The province wheel stays hidden until the database is open; the city wheel gets an empty
        // list, which setupWheel turns into a hidden blank entry.
        wheelView1.setVisibility(View.INVISIBLE);
        ArrayList<String> cities = new ArrayList<>();
        setupWheel(wheelView2, cities, 0);

        prepareCityData();
    }

    /**
     * 设置滚轮
     *
     * @param wheel   wheel控件
     * @param data    wheel需要显示的数据
     * @param current 不需要则传0
     */
    final void setupWheel(WheelCrossPicker wheel, ArrayList<String> data, int current) {
        // An empty list gets one blank entry so data.get(0) below has a value. The wheel is hidden
        // and keeps whatever data it had before, since setData is skipped, and the caller's list
        // is changed in place.
        if (data.isEmpty()) {
            data.add("");
            wheel.setVisibility(View.INVISIBLE);

        } else {
            wheel.setVisibility(View.VISIBLE);
            wheel.setData(data);
        }
        wheel.setItemIndex(0);
        // selectedCity is set whichever wheel is passed; the callers shown here pass only
        // wheelView2.
        selectedCity = data.get(0);
        wheel.invalidate();
    }

    /**
     * 准备城市联动的数据
     */
    private void prepareCityData() {
        final File cityDbFile = getCityDbFile();
        // When the file is already present, no loading is shown; otherwise a loading indicator
        // covers the copy that CityDataCopyTask does on its own thread.
        if (cityDbFile.exists()) {
            openCityDatabase();
        } else {
            showLoading();
            new Thread(new CityDataCopyTask(this, cityDbFile)).start();
        }
    }

    final void openCityDatabase() {
        File cityDbFile = getCityDbFile();
        // If the internal copy is still missing, city.db in the external Documents files directory
        // is used instead, written from the raw citys resource first when absent.
        if (!cityDbFile.exists()) {
            File directory = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            cityDbFile = new File(directory, "city.db");
            if (!cityDbFile.exists()) {
                AppUtils.writeStreamToFile(this.getResources().openRawResource(R.raw.citys),
                        cityDbFile.getAbsolutePath());
            }
        }

        // openOrCreateDatabase creates an empty database rather than failing if the file is not
        // there.
        cityDatabase = SQLiteDatabase.openOrCreateDatabase(cityDbFile.getAbsolutePath(), null);
        provinceDao = new ProvinceDao(cityDatabase);
        cityDao = new CityDao(cityDatabase);

        // Copied into a new list so the extra entries can be added. With names A and B and
        // needUnlimit 1, the list becomes unlimited, A, B, overseas; with needUnlimit 0 it becomes
        // A, B, overseas.
        provinces = new ArrayList<>(provinceDao.getProvinceNames());
        if (needUnlimit == MODE_ONE) {
            provinces.add(0, getString(R.string.criteria_unlimit));
        }

        // 海外
        provinces.add(getString(R.string.overseas));
        setupCityWheels();

    }

    /***
     * 获取City的db文件
     */
    private File getCityDbFile() {
        File cityDir = getActivity().getFilesDir();
        File cityDbFile = new File(cityDir, "city.db");
        return cityDbFile;
    }

    /**
     * Fills the province wheel, selects its first entry, registers both change listeners and loads
     * the matching cities. provinces always ends with overseas, so get(0) always has an entry.
     */
    private void setupCityWheels() {
        wheelView1.setVisibility(View.VISIBLE);
        wheelView1.setData(provinces);

        selectedProvince = provinces.get(0);

        wheelView2.setOnWheelChangeListener(new WheelViewLocationCityListener(this));
        wheelView1.setOnWheelChangeListener(new WheelViewLocationProvinceListener(this));

        wheelView1.setItemIndex(0);

        ArrayList<String> cities;
        // Unlimited and overseas are not looked up in the database; they get an empty list,
        // leaving the city wheel hidden and selectedCity blank.
        if (getString(R.string.criteria_unlimit).equals(selectedProvince)
                || getString(R.string.overseas).equals(selectedProvince)) {
            cities = new ArrayList<>();

        } else {
            // 设置第二级的城市名
            int provinceId = provinceDao.getProvinceId(selectedProvince);
            cities = cityDao.getCityNamesByProvince(provinceId);

        }
        setupWheel(wheelView2, cities, 0);

    }

    /**
     * Updated by setupCityWheels and setupWheel and posted on confirm.
     */
    String selectedProvince;
    String selectedCity;

    /**
     * 因为可以提供类似于WheelView的数据结构--而相对于WheelView的adapter的区别是构造方法
     * 所以针对WheelView_City的Adapter构造方法修改
     */
    private class WheelViewLocationAdapter<T extends WheelViewData> extends kankan.wheel.widget.adapters.AbstractWheelTextAdapter {

        /**
         * Rows show each item's getName text, trimmed, and hide the tv_unit view.
         */
        private ArrayList<T> items;

        protected WheelViewLocationAdapter(Context context, ArrayList<T> items) {
            super(context, R.layout.dialog_item_wheelview, 0);
            this.items = items;
            setItemTextResource(R.id.tv_value);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            TextView unitTv = (TextView) view.findViewById(R.id.tv_unit);
            unitTv.setVisibility(View.GONE);
            return view;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index).getName().trim();
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }
    }

    ArrayList<String> provinces;
    ArrayList<String> cities;

    WheelViewLocationAdapter provinceAdapter;
    WheelViewLocationAdapter cityAdapter;
    /**
     * The no-argument Handler runs on the looper of the thread that constructed the dialog.
     * Message what 1 opens the city database there and hides the loading dialog.
     */
    Handler handler = new WheelViewLocationDialogHandler(this);
}
