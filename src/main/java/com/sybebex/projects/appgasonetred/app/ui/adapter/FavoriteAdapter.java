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
import com.sybebex.projects.appgasonetred.app.ui.presenter.FavoritePresenter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's favourite fuel stations. Every row here is already a favourite, so the icon is
 * always the selected image. Tapping it asks the view to delete that station.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FavoriteAdapter";

    private List<FuelStation> gasolineList = new ArrayList<>();

    private final Context context;
    private FavoritePresenter.FavoriteOnView listOnView;

    public FavoriteAdapter(Context context, List<FuelStation> gasolineList, FavoritePresenter.FavoriteOnView listOnView) {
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

            // Names are shown in upper case; a null name skips setText.
            if(gasoline.getName() != null){
                viewHolder.tviName.setText(gasoline.getName().toUpperCase());
            }

            // Address and district go on two lines. A null part prints as the text "null", because
            // of string concatenation.
            viewHolder.tviAddress.setText(gasoline.getAddress() + "\n" + gasoline.getDistrito());

            // Picasso loads the image asynchronously. When the image is null, nothing is loaded
            // and the view shows the default logo.
            if(gasoline.getImage() != null) {
                Picasso.get().load(gasoline.getImage())
                        .into(viewHolder.iviFuelStation);
            } else {
                // A recycled row drops the previous station's picture and any load still on its way.
                Picasso.get().cancelRequest(viewHolder.iviFuelStation);
                viewHolder.iviFuelStation.setImageResource(R.drawable.ic_logo_fuel_station);
            }

            // Visibility is set in both branches because row views are recycled.
            if(gasoline.isR14()){
                viewHolder.tviR14.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tviR14.setVisibility(View.GONE);
            }

            viewHolder.tviTypeGasoline.setText(getGasoline(gasoline.getGasolineList()));

            viewHolder.iviAddFavorite.setOnClickListener(view -> {

                listOnView.deleteFavorite(gasoline);

            });

            viewHolder.iviAddFavorite.setImageResource(R.drawable.ic_favorite_add_select);

            // This list shares the station row layout but shows no distance.
            viewHolder.tviDistance.setVisibility(View.GONE);

            viewHolder.llaContent.setOnClickListener(view -> {

                listOnView.selectItemFuelStation(gasoline);

            });

        }

    }

    /**
     * Joins the short names, each followed by two spaces. For example, "84" and "90" give "84  90
     * ", with the trailing spaces kept.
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
            llaContent = (View) itemView.findViewById(R.id.llaContent);

        }
    }
}
