package com.sybebex.projects.appgasonetred.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.domain.model.FuelStation;
import com.domain.model.Gasoline;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.presenter.FuelStationListPresenter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists fuel stations with their distance. The icon reports a favourite tap to the view, and
 * tapping a row selects the station.
 */
public class FuelStationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "TopicAdapter";

    private List<FuelStation> gasolineList = new ArrayList<>();

    private final Context context;
    private FuelStationListPresenter.FuelStationListOnView listOnView;

    public FuelStationAdapter(Context context, List<FuelStation> gasolineList, FuelStationListPresenter.FuelStationListOnView listOnView) {
        this.context = context;
        this.gasolineList = gasolineList;
        this.listOnView = listOnView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fuel_station, parent, false);

        return new ViewHolder(rowView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ViewHolder){

            ViewHolder viewHolder = (ViewHolder) holder;
            FuelStation gasoline = getItem(position);

            if(gasoline == null){
                return;
            }

            if(gasoline.getName() != null){
                viewHolder.tviName.setText(gasoline.getName().toUpperCase());
            }

            viewHolder.tviAddress.setText(gasoline.getAddress() + "\n" + gasoline.getDistrito());

            // Shows two decimals plus the lower-cased kilometre label, so 3.456 becomes "3.46".
            // String.format without a Locale uses the device default, which can give "3,46".
            String distance = String.format("%.2f", (gasoline.getDistance())) + " " + context.getString(R.string.kilometros).toLowerCase();
            viewHolder.tviDistance.setText(distance);

            if(gasoline.getImage() != null) {
                Picasso.get().load(gasoline.getImage())
                        .into(viewHolder.iviFuelStation);
            } else {
                // A recycled row drops the previous station's picture and any load still on its way.
                Picasso.get().cancelRequest(viewHolder.iviFuelStation);
                viewHolder.iviFuelStation.setImageResource(R.drawable.ic_logo_fuel_station);
            }

            if(gasoline.isR14()){
                viewHolder.tviR14.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tviR14.setVisibility(View.GONE);
            }

            viewHolder.tviTypeGasoline.setText(getGasoline(gasoline.getGasolineList()));

            // The tap does not change the icon itself; the icon is set only from isFavorite when
            // the row is bound.
            viewHolder.iviAddFavorite.setOnClickListener(view -> {

                listOnView.addFavorite(gasoline);

            });



            // Both images are set explicitly, so a recycled row never shows another station's
            // favourite state.
            if(gasoline.isFavorite())
            {
                viewHolder.iviAddFavorite.setImageResource(R.drawable.ic_favorite_add_select);
            }else{
                viewHolder.iviAddFavorite.setImageResource(R.drawable.ic_favorite_add);
            }

            viewHolder.llaContent.setOnClickListener(view -> {

                listOnView.selectItemFuelStation(gasoline);

            });

        }

    }

    /**
     * Joins the short names, each followed by two spaces. For example, "84" and "90" give "84  90
     * ".
     */
    private String getGasoline(List<Gasoline> gasolineList){

        StringBuilder textGasoline = new StringBuilder();
        for (Gasoline gasoline: gasolineList){

            textGasoline.append(gasoline.getShortName()).append("  ");
        }

        return textGasoline.toString();
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setNotifyDataSetChanged(List<FuelStation> gasolineList) {
        this.gasolineList = gasolineList;
        notifyDataSetChanged();
    }

    private FuelStation getItem(int position){
        return gasolineList.get(position);
    }

    @Override
    public int getItemCount() {
        return gasolineList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tviName;
        TextView tviDistance;
        TextView tviAddress;
        TextView tviTypeGasoline;
        TextView tviR14;
        ImageView iviFuelStation;
        ImageView iviAddFavorite;
        View llaContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tviName = (TextView) itemView.findViewById(R.id.tviName);
            tviDistance = (TextView) itemView.findViewById(R.id.tviDistance);
            tviAddress = (TextView) itemView.findViewById(R.id.tviAddress);
            tviTypeGasoline = (TextView) itemView.findViewById(R.id.tviTypeGasoline);
            tviR14 = (TextView) itemView.findViewById(R.id.tviR14);
            iviFuelStation = (ImageView) itemView.findViewById(R.id.iviFuelStation);
            iviAddFavorite = (ImageView) itemView.findViewById(R.id.iviAddFavorite);
            llaContent = (View)itemView.findViewById(R.id.llaContent);

        }
    }
}
