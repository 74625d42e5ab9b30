/*
 * Shows a full-screen about dialog whose version line and two permission lines follow LiveData in
 * the activity-scoped StartViewModel. onCreateView inflates the layout and sets a plain version
 * text. onActivityCreated then subscribes the three observers, so binding exists before any value
 * arrives. When the loading value is true, the version line gains a highlighted update notice, a
 * back-and-forth animation and a click handler that opens the app's store page. False removes all
 * three.
 */
package com.zenvonor.prayer_times.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.AboutDialogBinding;
import com.zenvonor.prayer_times.ui.start.StartViewModel;

public class AboutDialogFragment extends DialogFragment implements View.OnClickListener {

    private AboutDialogBinding binding;

    /**
     * Rebuilds the version line from the boolean. The true branch adds the notice, animation and
     * listener, and the false branch removes them, so the two branches must stay in step.
     */
    private void showUpdateStatus(Boolean loading) {
        if (loading) {
            SpannableStringBuilder text = new SpannableStringBuilder();
            text.append(String.format("Version %s\n", "1.1"));
            final String updateText = "(" + getString(R.string.about_update_available) + ")";
            text.append(updateText);
            // The span range is counted back from the end. With "Version 1.1\n" (12 chars) and a
            // 7-char notice, the text is 19 long and both spans cover 12..19, so only the
            // bracketed notice is colored and bold.
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.about_alert_color)),
                    text.length() - updateText.length(), text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(Typeface.BOLD),
                    text.length() - updateText.length(), text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The listener is attached only here and removed in the else branch, so onClick opens
            // the store only while the notice is shown.
            binding.tvVersion.setOnClickListener(this);
            binding.tvVersion.setText(text);

            // Moves the text from 6 px left to 6 px right in 200 ms. INFINITE with REVERSE swings
            // it back and forth until clearAnimation runs in the else branch.
            TranslateAnimation anim = new TranslateAnimation(-6f, 6f, 0f, 0f);
            anim.setDuration(200);
            anim.setFillAfter(false);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            binding.tvVersion.startAnimation(anim);
        } else {
            binding.tvVersion.setOnClickListener(null);
            binding.tvVersion.clearAnimation();
            binding.tvVersion.setText(String.format("Version %s", "1.1"));
        }
    }

    /**
     * Both permission lines use the same granted and ungranted strings; only the target view
     * differs.
     */
    private void showPrimaryPermissionStatus(Boolean isGranted) {
        if (!isGranted)
            binding.tvPermissionLocation.setText(getString(R.string.about_msg_permission_ungranted));
        else
            binding.tvPermissionLocation.setText(getString(R.string.about_msg_permission_granted));
    }

    private void showSecondaryPermissionStatus(Boolean isGranted) {
        if (!isGranted)
            binding.tvPermissionStorage.setText(getString(R.string.about_msg_permission_ungranted));
        else
            binding.tvPermissionStorage.setText(getString(R.string.about_msg_permission_granted));
    }

    /**
     * Observers are tied to the view lifecycle, so they stop with the dialog's view. Because the
     * view model comes from the activity, the values are the ones other screens of that activity
     * see.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final StartViewModel viewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showUpdateStatus);
        viewModel.getLocationPermissionGranted().observe(getViewLifecycleOwner(), this::showPrimaryPermissionStatus);
        viewModel.getStoragePermissionGranted().observe(getViewLifecycleOwner(), this::showSecondaryPermissionStatus);
    }

    /**
     * Tries the market: scheme first. When no activity handles it, it falls back to the https
     * store page, which gets none of the extra flags.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.tvVersion) {
            final Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());
            final Intent go = new Intent(Intent.ACTION_VIEW, uri);

            // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
            // MULTIPLE_TASK with NEW_DOCUMENT opens it as its own task.
            go.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(go);
            } catch (ActivityNotFoundException gotoPlaystore) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName())));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A frameless style with a full-screen, no-title theme makes the dialog cover the whole
        // screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AboutDialogBinding.inflate(inflater);
        // Matches the false branch of showUpdateStatus, so the line is filled before the first
        // loading value is observed.
        binding.tvVersion.setText(String.format("Version %s", "1.1"));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
