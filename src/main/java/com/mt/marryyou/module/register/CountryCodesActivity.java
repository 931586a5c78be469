/*
 * Lets a user pick a country dialing code from a list grouped by initial letter. On first use, the
 * bundled database is copied to storage on a worker thread while a loading view shows. The copier
 * then messages the handler, which loads and shows the list on the handler's thread. Countries are
 * sorted by letter and counted per letter to build a section indexer that serves the pinned
 * headers and the letter bar. A tapped row is returned to the caller as the activity result.
 */
package com.mt.marryyou.module.register;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import butterknife.Bind;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.module.register.adapter.CountryAdapter;
import com.mt.marryyou.module.register.bean.Country;
import com.mt.marryyou.module.register.db.CountryDao;
import com.mt.marryyou.storage.Constants;
import com.mt.marryyou.utils.PositionSectionIndexer;
import com.mt.marryyou.widget.BladeView;
import com.mt.marryyou.widget.PinnedHeaderListView;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class CountryCodesActivity extends BaseActivity {

    private static final String TAG = "CountryCodesActivity";
    /**
     * A country's position in this string is its section index, so it must match sectionTitles
     * entry for entry and the same string in BladeSectionListener.
     */
    private static final String INDEX_LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Same value as the literal 1 that the copier sends and the handler matches.
     */
    private static final int MSG_DATA_READY = 1;
    @Bind(R.id.lv_codes)
    PinnedHeaderListView lvCodes;
    @Bind(R.id.blade)
    BladeView bladeView;
    /**
     * Package-private so BladeSectionListener can read it; it stays null until showCountries runs.
     */
    PositionSectionIndexer sectionIndexer;
    private SQLiteDatabase database;
    private CountryDao countryRepository;
    private List<Country> countries;
    private String[] sectionTitles = new String[]{
            "#", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"
    };
    /**
     * Number of countries per section, parallel to sectionTitles.
     */
    private int[] sectionCounts;

    public static final String EXTRA_COUNTRY_CODE = "extra_country_code";

    /**
     * Built during field setup on the thread creating the activity, so its messages are handled
     * there; the copier uses it to signal that copying is done.
     */
    Handler handler = new CountryCodesHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity_country_code);
        findTitleViews();
    }
    /**
     * Loads at once when the database file already exists; otherwise it starts the copy and leaves
     * loading to the handler message.
     */
    private void findTitleViews() {
        File f=new File(Constants.COUNTRY_CODES_DB_PATH);
        if(f.exists()){
            loadCountries();
        }else{
            // copy the bundled country code database on first use
            showLoading();
            // The storage folder is created before the copy starts so the target file's parent
            // directory exists.
            if(!new File(Constants.STORAGE_DIR).exists()){
                new File(Constants.STORAGE_DIR).mkdirs();
            }
            Thread copier=new Thread(new CountryCodesCopier(this));
            copier.start();
        }
    }

    @Override
    public void initViews() {

    }


    /**
     * Reached either from findTitleViews or from the handler after copying.
     */
    final void loadCountries(){
        database=SQLiteDatabase.openOrCreateDatabase(Constants.COUNTRY_CODES_DB_PATH, null);
        countryRepository=new CountryDao(database);
        countries=countryRepository.loadCountries();
        showCountries(countries);
    }

    private void showCountries(List<Country> countries) {
        // Sorting keeps each letter's countries in one contiguous run, which the per-section
        // counts assume: with 2 "#" countries and 3 "A" countries, the A rows start at position 2.
        Collections.sort(countries, new CountryLetterComparator(this));
        sectionCounts=new int[sectionTitles.length];
        for(Country country:countries){
            // Upper-casing lets a lowercase letter land in its section, so "b" maps to index 2.
            int sectionIndex=INDEX_LETTERS.indexOf(country.getLetter().toUpperCase());
            sectionCounts[sectionIndex]++;
        }
        sectionIndexer=new PositionSectionIndexer(sectionTitles, sectionCounts);
        CountryAdapter adapter=new CountryAdapter(countries, sectionIndexer, this);

        lvCodes.setAdapter(adapter);
        lvCodes.setOnScrollListener(adapter);
        lvCodes.setPinnedHeaderView(LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.register_item_country_code_group, lvCodes, false));
        lvCodes.setOnItemClickListener(new CountryPickListener(this, adapter));
        // The letter bar takes a SectionChangeListener through this setter.
        bladeView.setOnItemClickListener(new BladeSectionListener(this));
    }
}
