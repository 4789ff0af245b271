/*
 * Screen where the user picks one of two station types before choosing a fuel product. Tapping an
 * option highlights it through selectTypeStation, stores its code in fuelStationSelect (1 for
 * tviAllFuelStation, 0 for tviR14) and enables Ready. Ready then passes that code as the
 * FUEL_STATION extra to PreferenceGasolineActivity, which reads it with the same key.
 */
package com.sybebex.projects.appgasonetred.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.core.BaseToolbarActivity;
import com.sybebex.projects.appgasonetred.databinding.ActivityPreferenceTypeStationBinding;

public class PreferenceTypeStationActivity extends BaseToolbarActivity {

    private ActivityPreferenceTypeStationBinding binding;

    /**
     * Stays -1 until an option is tapped, and that -1 is what Ready forwards if it is pressed
     * before a choice.
     */
    private int fuelStationSelect = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreferenceTypeStationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
        loadData();
    }

    private void initUI() {
        initStatusBarTranslucent();

        binding.tviReady.setOnClickListener(v -> {

            Bundle bundle = new Bundle();
            // The key must match the one PreferenceGasolineActivity reads in its loadData.
            bundle.putInt("FUEL_STATION", fuelStationSelect);

            nextData(PreferenceGasolineActivity.class, bundle, true);
        });

        binding.tviAllFuelStation.setOnClickListener(v -> {
            selectTypeStation(binding.tviAllFuelStation);
            fuelStationSelect = 1;
            binding.tviReady.setEnabled(true);
            binding.tviReady.setTextColor(getResources().getColor(R.color.colorBlue));
        });

        binding.tviR14.setOnClickListener(v -> {
            selectTypeStation(binding.tviR14);
            fuelStationSelect = 0;
            binding.tviReady.setEnabled(true);
            binding.tviReady.setTextColor(getResources().getColor(R.color.colorBlue));
        });
    }

    /**
     * Called from onCreate but does no work.
     */
    private void loadData() {

    }

    /**
     * Resets both options to a gray background and gray text, then paints the tapped one blue with
     * white text, so exactly one of the two appears selected.
     */
    private void selectTypeStation(TextView tviSelect) {

        binding.tviReady.setTextColor(getResources().getColor(R.color.colorBlue));

        binding.tviAllFuelStation.setBackgroundColor(getResources().getColor(R.color.colorGray_3));
        binding.tviR14.setBackgroundColor(getResources().getColor(R.color.colorGray_3));

        binding.tviAllFuelStation.setTextColor(getResources().getColor(R.color.colorGray_4));
        binding.tviR14.setTextColor(getResources().getColor(R.color.colorGray_4));

        tviSelect.setTextColor(getResources().getColor(R.color.colorWhite));
        tviSelect.setBackgroundColor(getResources().getColor(R.color.colorBlue));
    }
}
