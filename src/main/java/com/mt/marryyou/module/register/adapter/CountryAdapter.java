/*
 * Lists countries with their dialing codes in a list whose letter sections can pin their header at
 * the top, using a PositionSectionIndexer to map each row position to a section. getView shows a
 * letter header only on the first row of each section. getHeaderState and configurePinnedHeader
 * answer the pinned-header list's questions about a row. onScroll passes the first visible
 * position to PinnedHeaderListView.updatePinnedHeader, which only happens if this adapter is also
 * set as the list's scroll listener. The indexer and the countries list must use the same row
 * order, because both are looked up by the same position.
 */
package com.mt.marryyou.module.register.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.module.register.bean.Country;
import com.mt.marryyou.utils.PositionSectionIndexer;
import com.mt.marryyou.widget.PinnedHeaderListView;

import java.util.List;

public class CountryAdapter extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {
    private List<Country> countries;
    private LayoutInflater inflater;
    private Context context;
    private PositionSectionIndexer indexer;
    /**
     * Starts at -1, and getHeaderState sets it back to -1 each time it handles a non-negative
     * position.
     */
    private int lastHeaderPosition = -1;

    @Override
    public Object getItem(int position) {
        return getCountry(position);
    }

    public CountryAdapter(List<Country> countries, PositionSectionIndexer indexer, Context context) {
        this.countries = countries;
        this.indexer = indexer;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // A null list is treated as empty, so the list shows no rows instead of failing.
        return countries == null ? 0 : countries.size();
    }

    public Country getCountry(int position) {
        return countries.get(position);
    }

    public long getItemId(int position) {

        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CountryViewHolder viewHolder;
        if (convertView == null) {
            // A null parent is passed, so the layout params of the inflated row's root are not
            // applied against the list.
            convertView = inflater.inflate(R.layout.register_item_country_code, null);
            viewHolder = new CountryViewHolder();
            viewHolder.headerText = (TextView) convertView.findViewById(R.id.tv_header);
            viewHolder.countryText = (TextView) convertView.findViewById(R.id.tv_country);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CountryViewHolder) convertView.getTag();
        }

        Country country = countries.get(position);
        int section = indexer.getSectionForPosition(position);
        // Only the row at which its section starts shows the letter header; later rows in the same
        // section hide it with GONE, so they take up no space.
        if (indexer.getPositionForSection(section) == position) {
            viewHolder.headerText.setVisibility(View.VISIBLE);
            viewHolder.headerText.setText(country.getLetter().toUpperCase());
        } else {
            viewHolder.headerText.setVisibility(View.GONE);
        }
        // Row text is the Chinese country name followed by the code, for example a name with code
        // 86 becomes "name(+86)".
        viewHolder.countryText.setText(country.getCountryNameCN() + "(+" + country.getDialingCode() + ")");
        return convertView;
    }

    // 0 for a negative or repeated position; 2 when the next section starts right after it, otherwise 1
    @Override
    public int getHeaderState(int position) {
        int state = 0;
        if (position >= 0 && (lastHeaderPosition == -1 || lastHeaderPosition != position)) {
            lastHeaderPosition = -1;
            int sectionIndex = indexer.getSectionForPosition(position);
            // The indexer returns -1 here when there is no section after this one, so the last
            // section always gets state 1.
            int nextSectionPosition = indexer.getPositionForSection(sectionIndex + 1);

            // Example: with sections starting at rows 0, 5 and 9, row 4 is in section 0 and the
            // next section starts at 5, so 4 == 5 - 1 gives state 2, while row 2 gives state 1.
            if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
                state = 2;
            } else {
                state = 1;
            }
        }
        return state;
    }

    @Override
    public void configurePinnedHeader(View headerView, int position, int alpha) {
        int section = indexer.getSectionForPosition(position);
        // The indexer's sections array must hold Strings, and the header layout must contain a
        // group_title TextView.
        String title = (String) indexer.getSections()[section];
        ((TextView) headerView.findViewById(R.id.group_title)).setText(title);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Other list types are ignored, so the listener does nothing when attached to a plain
        // ListView.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }
    }

    public static class CountryViewHolder {
        public TextView headerText;
        public TextView countryText;
    }
}
