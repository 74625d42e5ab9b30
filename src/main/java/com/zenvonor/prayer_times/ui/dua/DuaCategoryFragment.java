/*
 * Shows the dua categories in a grid, ordered by an id list kept in SettingsStore, and opens the
 * dua screen for a tapped category. Categories come from the activity-scoped DuaViewModel. Each
 * emission is re-keyed and sorted before it reaches the adapter. A tap selects the category and
 * rebuilds the item counters in the shared view model before navigating, so the dua screen finds
 * its data already published. Back, from the toolbar button or the system, pops the navigation
 * stack.
 */
package com.zenvonor.prayer_times.ui.dua;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.adapters.schedule.DuaCategoryAdapter;
import com.zenvonor.prayer_times.binding.FragmentDuaCategoryBinding;
import com.zenvonor.prayer_times.model.DuaCategory;
import com.zenvonor.prayer_times.settings.ItemMoveCallback;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.List;

public class DuaCategoryFragment extends Fragment
        implements DuaCategoryAdapter.OnItemClickListener, View.OnClickListener {

    private FragmentDuaCategoryBinding binding;
    private DuaCategoryAdapter adapter;
    private FirebaseAnalytics analytics;
    private DuaViewModel viewModel;

    private SettingsStore preferences;

    private void navigateBack() {
        Navigation.findNavController(requireView()).popBackStack();
    }
    /**
     * The saved order is a comma-separated list of category ids, and each category's index
     * in that list becomes its sort key. Example: "3,1,2" gives id 3 key 0, id 1 key 1
     * and id 2 key 2. Categories not in the list keep their current key. If an id
     * appears twice, the last index wins. An empty setting leaves the repository order.
     */
    private void applySavedOrder(List<DuaCategory> categories) {
        // Restore the saved order of the categories
        if (!TextUtils.isEmpty(preferences.getPositionDuaCategories())) {
            String[] items = preferences.getPositionDuaCategories().split(",");
            for (int i = 0; i < categories.size(); i++) {
            	for (int j = 0; j < items.length; j++) {
                	// Ids are compared as exact strings, so an entry with a space such as " 2"
                	// does not match id 2 and that category keeps its old key.
                	if (items[j].equals(String.valueOf(categories.get(i).getId()))) {
                		categories.get(i).setSortKey(j);
                	}
            	}
            }
            // Sorts by DuaCategory's natural ordering.
            Collections.sort(categories);
        }

        // The adapter gets the same list object the LiveData holds, now sorted in place, so the
        // view model's list keeps the new order too.
        adapter.setItems(categories);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final StartViewModel mainViewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        mainViewModel.setCurrentFragment(DuaCategoryFragment.class.getName());

        // Scoped to the activity, so DuaFragment later reads the same instance that onItemClick
        // fills.
        viewModel = new ViewModelProvider(requireActivity()).get(DuaViewModel.class);
        // getCategories loads only once per view model, so coming back to this screen reapplies
        // the saved order to the list that was already sorted.
        viewModel.getCategories().observe(getViewLifecycleOwner(), this::applySavedOrder);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Enabled from the start and registered with this fragment as owner. It takes part in back
        // handling only while the fragment is started and is dropped when the fragment is
        // destroyed.
        final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ibBack) {
            analytics.logEvent("press_btn_back", null);
            navigateBack();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(requireContext());
        preferences = new SettingsStore(requireContext());

        binding = FragmentDuaCategoryBinding.inflate(inflater);
        binding.ibBack.setOnClickListener(this);

        adapter = new DuaCategoryAdapter(getContext());
        adapter.setItemClickListener(this);

        binding.rvCategories.setHasFixedSize(true);
        binding.rvCategories.setAdapter(adapter);
        // The column count comes from integer resources, with a separate value when is_large is
        // true.
        if (getResources().getBoolean(R.bool.is_large))
            binding.rvCategories.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_columns_categories_adkar_in_large_device)));
        else
            binding.rvCategories.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_columns_categories_adkar)));

        // Connects ItemMoveCallback's touch handling, built around this adapter, to the grid.
        ItemMoveCallback callback = new ItemMoveCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.rvCategories);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Ignores a null element, so nothing is logged and no navigation happens. selectCategory runs
     * before navigation because DuaFragment observes the selected category, which stays null until
     * selectCategory first creates it. updateCounters then publishes the item list for this
     * category.
     */
    @Override
    public void onItemClick(View v, DuaCategory element) {
        if (element != null) {
            final Bundle bundle = new Bundle();
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, element.getId());
            analytics.logEvent("click_dua_category", bundle);

            viewModel.selectCategory(element);
            viewModel.updateCounters(element); // Update counters
            Navigation.findNavController(v).navigate(DuaCategoryDirections.toDuaFragment());
        }
    }
}
