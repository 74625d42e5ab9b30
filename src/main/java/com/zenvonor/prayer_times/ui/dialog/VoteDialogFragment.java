/*
 * Shows a rating dialog with five star buttons, a confirm button and an exit button, all routed
 * through one onClick. Tapping a star fills that many stars, empties the rest, shows a matching
 * caption and logs an analytics event. The star choice lives only in the views and does not change
 * what confirm opens. Confirm opens the app's store page, choosing the store from the
 * only_for_samsumg_store boolean resource, and then dismisses; exit just dismisses. onCreateView
 * creates the analytics instance and wires every listener, so it runs before any click.
 */
package com.zenvonor.prayer_times.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.VoteDialogBinding;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public class VoteDialogFragment extends DialogFragment implements View.OnClickListener {

    private VoteDialogBinding binding;
    /**
     * Created in onCreateView. Every onClick branch logs through it without a null check.
     */
    private FirebaseAnalytics analytics;

    /**
     * Views are matched by identity against the binding, so a view that was not wired in
     * onCreateView falls through every branch and does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.btnConfirm) {
            analytics.logEvent("press_btn_vote_confirm", null);
            // Defaults to the Play Store web page. When the only_for_samsumg_store resource is
            // true, the other store's web page replaces it, and the catch branch below makes the
            // same choice.
            String url = "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();
            if (getResources().getBoolean(R.bool.only_for_samsumg_store))
                url = "https://apps.samsung.com/appquery/appDetail.as?appId=" + requireActivity().getPackageName();

            final Uri uri = Uri.parse(url);
            final Intent go = new Intent(Intent.ACTION_VIEW, uri);

            // NO_HISTORY keeps the opened page out of the back stack. MULTIPLE_TASK with
            // NEW_DOCUMENT launches it as a separate task.
            go.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // When no app opens the web page, the fallback opens the store app's own link, without
            // the extra flags.
            try {
                startActivity(go);
            } catch (ActivityNotFoundException gotoPlaystore) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((getResources().getBoolean(R.bool.only_for_samsumg_store) ?
                        "samsungapps://ProductDetail/" : "market://details?id=") + requireActivity().getPackageName())));
            }
            // Runs after whichever startActivity call succeeded, so the dialog closes once the
            // store has been launched.
            dismiss();
        } else if (view == binding.btnExit) {
            analytics.logEvent("press_btn_vote_exit", null);
            dismiss();
        } else {
            // Stars fill left to right: star N sets stars 1..N to the filled drawable and N+1..5
            // to the border drawable. Picking 2 after 4 therefore empties stars 3 and 4 again.
            // Each choice sets its own caption, from very bad for one star to excellent for five.
            if (view == binding.ibStar1) {
                analytics.logEvent("press_btn_vote_1_stars", null);
                binding.ibStar1.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.ibStar2.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.ibStar3.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.ibStar4.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.ibStar5.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.tvResult.setText(R.string.rate_me_action_very_bad);

            } else if (view == binding.ibStar2) {
                analytics.logEvent("press_btn_vote_2_stars", null);
                binding.ibStar1.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.ibStar2.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.ibStar3.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.ibStar4.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.ibStar5.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.tvResult.setText(R.string.rate_me_action_not_good);

            } else if (view == binding.ibStar3) {
                analytics.logEvent("press_btn_vote_3_stars", null);
                binding.ibStar1.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.ibStar2.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.ibStar3.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.ibStar4.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.ibStar5.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.tvResult.setText(R.string.rate_me_action_quite_ok);

            } else if (view == binding.ibStar4) {
                analytics.logEvent("press_btn_vote_4_stars", null);
                binding.ibStar1.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.ibStar2.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.ibStar3.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.ibStar4.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.ibStar5.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.tvResult.setText(R.string.rate_me_action_very_good);

            } else if (view == binding.ibStar5) {
                analytics.logEvent("press_btn_vote_5_stars", null);
                binding.ibStar1.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.ibStar2.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.ibStar3.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.ibStar4.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.ibStar5.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.tvResult.setText(R.string.rate_me_action_excellent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before any listener is attached, since every click path logs through it.
        analytics = FirebaseAnalytics.getInstance(requireContext());
        // requireNonNull throws if getDialog() returns null or has no window. The transparent background
        // lets only the inflated layout show.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = VoteDialogBinding.inflate(inflater);
        // All seven clickable views share this fragment as their listener; onClick tells them
        // apart.
        binding.btnConfirm.setOnClickListener(this);
        binding.btnExit.setOnClickListener(this);
        binding.ibStar1.setOnClickListener(this);
        binding.ibStar2.setOnClickListener(this);
        binding.ibStar3.setOnClickListener(this);
        binding.ibStar4.setOnClickListener(this);
        binding.ibStar5.setOnClickListener(this);

        // The message and the confirm link read the same boolean resource, so the shown text and
        // the opened store switch together.
        String message = getString(R.string.rate_me_msg_google);
        if (getResources().getBoolean(R.bool.only_for_samsumg_store))
            message = getString(R.string.rate_me_msg_samsung);

        binding.tvMessage.setText(message);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
