/*
 * Feeds a ViewPager with one page per FuelStation, each page built from the route row layout and
 * showing the station name in upper case, the distance in kilometres, a Picasso-loaded image and
 * an R14 label. The page object is the inflated view itself, so instantiateItem adds and returns
 * it, isViewFromObject compares by identity and destroyItem removes it from the container.
 * setFuelStationList swaps in a new list, and since getItemPosition reports every page as gone,
 * the pager rebuilds the visible pages from it. No pager state is saved or restored.
 */
package com.sybebex.projects.appgasonetred.app.ui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.domain.model.FuelStation;
import com.sybebex.projects.appgasonetred.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FuelStationRoutePagerAdapter extends PagerAdapter {

    private List<FuelStation> fuelStationList = new ArrayList<>();
    private final Context context;

    public FuelStationRoutePagerAdapter(Context context, List<FuelStation> fuelStationList) {
        // The list is held by reference, so getCount and instantiateItem read whatever the passed
        // list holds at the time they run.
        this.fuelStationList = fuelStationList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fuelStationList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.row_fuel_station_route, container, false);
        FuelStation fuelStation = fuelStationList.get(position);
        // A null entry still gets a page with the layout's default contents, so the page count
        // stays equal to the list size.
        if (fuelStation != null) {
            if (fuelStation.getName() != null) {
                TextView tviName = view.findViewById(R.id.tviName);
                tviName.setText(fuelStation.getName().toUpperCase());
            }
            TextView tviDistance = view.findViewById(R.id.tviDistance);
            // The distance is divided by 1000 and formatted to two decimals in the default locale,
            // e.g. 1534 gives "1.53" (or "1,53") followed by the lower-cased kilometre string.
            tviDistance.setText(String.format("%.2f", (fuelStation.getDistance() / 1000f)) + " " + context.getString(R.string.kilometros).toLowerCase());
            if (fuelStation.getImage() != null) {
                Picasso.get()
                        .load(fuelStation.getImage())
                        .into((ImageView) view.findViewById(R.id.iviFuelStation));
            }
            // The R14 label is visible only for stations flagged R14 and removed from the layout
            // for all others.
            if (fuelStation.isR14()) {
                view.findViewById(R.id.tviR14).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.tviR14).setVisibility(View.GONE);
            }
        }

        ((ViewPager) container).addView(view);
        // The returned view is the key object that isViewFromObject and destroyItem receive later.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Every page counts as changed, so notifyDataSetChanged rebuilds the pages already shown from
     * the current list.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Returning null, with an empty restoreState, means the pager keeps nothing across
        // recreation.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    public void setFuelStationList(List<FuelStation> fuelStationList) {
        this.fuelStationList = fuelStationList;
        notifyDataSetChanged();
    }
}
