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

/**
 * Rating prompt. Tapping a star only changes the stars and the label locally; the vote button is
 * what opens a store page. Every press logs its own analytics event.
 */
public class VoteDialogFragment extends DialogFragment implements View.OnClickListener {

    private VoteDialogBinding binding;
    private FirebaseAnalytics analytics;

    @Override
    public void onClick(View view) {
        if (view == binding.btnVote) {
            analytics.logEvent("press_btn_vote_confirm", null);
            String url = "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();
            // The boolean resource only_for_samsumg_store picks the store: the Samsung page if
            // set, otherwise Google Play. The same flag picks the message text in onCreateView.
            if (getResources().getBoolean(R.bool.only_for_samsumg_store))
                url = "https://apps.samsung.com/appquery/appDetail.as?appId=" + requireActivity().getPackageName();

            final Uri uri = Uri.parse(url);
            final Intent go = new Intent(Intent.ACTION_VIEW, uri);

            go.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // The fallback opens the same URL again, without the extra flags.
            try {
                startActivity(go);
            } catch (ActivityNotFoundException gotoPlaystore) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            // Both the vote and the exit path end with the same call.
            y();
        } else if (view == binding.btnExit) {
            analytics.logEvent("press_btn_vote_exit", null);
            y();
        } else {
            // Star n fills stars 1 to n and borders the rest, so the row always reflects only the
            // last tap. The labels run from very bad (1) to excellent (5).
            if (view == binding.star1) {
                analytics.logEvent("press_btn_vote_1_stars", null);
                binding.star1.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.star2.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.star3.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.star4.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.star5.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.tvRateLabel.setText(R.string.rate_me_action_very_bad);

            } else if (view == binding.star2) {
                analytics.logEvent("press_btn_vote_2_stars", null);
                binding.star1.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.star2.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.star3.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.star4.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.star5.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.tvRateLabel.setText(R.string.rate_me_action_not_good);

            } else if (view == binding.star3) {
                analytics.logEvent("press_btn_vote_3_stars", null);
                binding.star1.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.star2.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.star3.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.star4.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.star5.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.tvRateLabel.setText(R.string.rate_me_action_quite_ok);

            } else if (view == binding.star4) {
                analytics.logEvent("press_btn_vote_4_stars", null);
                binding.star1.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.star2.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.star3.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.star4.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.star5.setImageResource(R.drawable.ic_dialog_vote_star_border);
                binding.tvRateLabel.setText(R.string.rate_me_action_very_good);

            } else if (view == binding.star5) {
                analytics.logEvent("press_btn_vote_5_stars", null);
                binding.star1.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.star2.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.star3.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.star4.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.star5.setImageResource(R.drawable.ic_dialog_vote_star);
                binding.tvRateLabel.setText(R.string.rate_me_action_excellent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(requireContext());
        // requireNonNull throws if A() returns null or has no window. The transparent background
        // lets only the inflated layout show.
        Objects.requireNonNull(Objects.requireNonNull(A()).getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = VoteDialogBinding.inflate(inflater);
        binding.btnVote.setOnClickListener(this);
        binding.btnExit.setOnClickListener(this);
        binding.star1.setOnClickListener(this);
        binding.star2.setOnClickListener(this);
        binding.star3.setOnClickListener(this);
        binding.star4.setOnClickListener(this);
        binding.star5.setOnClickListener(this);

        String message = getString(R.string.rate_me_msg_google);
        if (getResources().getBoolean(R.bool.only_for_samsumg_store))
            message = getString(R.string.rate_me_msg_samsung);

        binding.tvRateMsg.setText(message);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
