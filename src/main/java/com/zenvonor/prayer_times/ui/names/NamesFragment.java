/*
 * Shows a list of names as one tappable block of text and lets the user copy it or share a
 * screenshot of it. The activity-scoped NamesViewModel supplies the list, which showNames turns
 * into spans that show a translation for each name on tap. StartViewModel's storage-permission
 * LiveData decides whether the screenshot button captures the screen or asks for permission. A
 * capture renders the names container to a bitmap and shows a preview for five seconds through a
 * CountDownTimer. It then plays a shutter sound or vibrates depending on the ringer mode, saves a
 * JPEG and opens a share chooser.
 */
package com.zenvonor.prayer_times.ui.names;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.zenvonor.prayer_times.R;
import com.zenvonor.prayer_times.binding.NamesBinding;
import com.zenvonor.prayer_times.model.AllahName;
import com.zenvonor.prayer_times.settings.LocaleHelper;
import com.zenvonor.prayer_times.settings.PrayerUtils;
import com.zenvonor.prayer_times.settings.SettingsStore;
import com.zenvonor.prayer_times.ui.start.StartViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

public class NamesFragment extends Fragment implements View.OnClickListener {
    private NamesViewModel namesViewModel;
    private StartViewModel startViewModel;
    private NamesBinding binding;
    private FirebaseAnalytics analytics;
    /**
     * Hides the screenshot preview five seconds after it starts; it is cancelled and restarted on
     * each capture, so repeated taps extend the preview.
     */
    private CountDownTimer screenshotTimer;
    private boolean screenshotEnabled;
    /**
     * Inserted into the shared image's file name through string concatenation.
     */
    private String currentName;
    /**
     * Released in onDestroy, after which it is not played again.
     */
    private final MediaActionSound shutterSound = new MediaActionSound();

    /**
     * Fed from getStoragePermissionGranted. The flag decides whether a screenshot tap captures
     * the screen or only calls setStoragePermissionNeeded(true).
     */
    private void setScreenshotEnabled(Boolean enabled) {
        // Stores the flag for onClick and swaps the toolbar icon to match; the button stays
        // clickable while disabled, so a tap can still request permission.
        screenshotEnabled = enabled;
        if (!enabled)
            binding.ibScreenshot.setImageResource(R.drawable.ic_toolbar_screenshot_disabled);
        else binding.ibScreenshot.setImageResource(R.drawable.ic_toolbar_screenshot);
    }

    /**
     * On Android 10 (API level Q) and later, inserts a MediaStore row under Pictures and writes
     * through its content URI. Earlier versions write a file into the public Pictures directory
     * and expose it through a FileProvider whose authority is the package name. Either URI is then
     * sent through an ACTION_SEND chooser.
     */
    private void shareBitmap(Bitmap bitmap, String fileName) {
        OutputStream fos = null;
        Uri bmpUri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = requireContext().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // A null URI from insert makes requireNonNull throw NullPointerException, which
                // the IOException handler below does not catch.
                fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                bmpUri = imageUri;
            } else {
                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + fileName;
                File file = new File(imagesDir);
                fos = new FileOutputStream(file);
                bmpUri = FileProvider.getUriForFile(requireContext(), requireContext().getApplicationContext().getPackageName(), file);
            }
            // Quality 100 is the highest JPEG quality; the stream is flushed and closed before the
            // chooser opens, so the image is complete when another app reads it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, Objects.requireNonNull(fos));
            fos.flush();
            fos.close();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.setType("image/jpeg");
            startActivity(Intent.createChooser(shareIntent, null));
        } catch (IOException e) {
            // On a write failure the user sees a long toast, no chooser opens, and the stream is
            // closed if it had been opened.
            Toast.makeText(requireContext(), getString(R.string.names_error_save_image), Toast.LENGTH_LONG).show();
            try {
                if (fos != null) fos.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Builds one SpannableStringBuilder in which each name's display text is a clickable span,
     * followed by a separator character with a space on each side. For Arabic, the short name is
     * shown and tapping it toasts the long description. For French, the long description is shown
     * and the toast joins it with the short description. For any other language, the long
     * description is shown and the toast joins it with the long name. In both of these cases a
     * not-translated notice replaces the joined part when it is empty.
     */
    private void showNames(List<AllahName> names) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (int i = 0; i < names.size(); i++) {
            final String number;
            final String translation;
            if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase(getString(R.string.lang_ar))) {
                number = names.get(i).getShortName();
                translation = names.get(i).getLongDescription();
            } else if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase(getString(R.string.lang_fr))) {
                number = names.get(i).getLongDescription();
                if (!TextUtils.isEmpty(names.get(i).getShortDescription())) {
                    translation = names.get(i).getLongDescription() + ": " + names.get(i).getShortDescription();
                } else {
                    translation = names.get(i).getLongDescription() + ": " + "(" + getString(R.string.names_message_not_translate) + ")";
                }
            } else {
                number = names.get(i).getLongDescription();
                if (!TextUtils.isEmpty(names.get(i).getLongName())) {
                    translation = names.get(i).getLongDescription() + ": " + names.get(i).getLongName();
                } else {
                    translation = names.get(i).getLongDescription() + ": " + "(" + getString(R.string.names_message_not_translate) + ")";
                }
            }
            ssb.append(number);
            // The span runs from the builder's length minus the text's length to the end, so it
            // covers only the text just appended and leaves the separator unclickable.
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(requireContext(), translation, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Takes the link colour from the names_note_color resource and turns off
                    // underlining, replacing ClickableSpan's default link style.
                    ds.setColor(ds.linkColor = ContextCompat.getColor(requireContext(), R.color.names_note_color));
                    ds.setUnderlineText(false);

                }
            }, ssb.length() - number.length(), ssb.length(), 0);
            ssb.append(" \uFDFB ");
        }
        // LinkMovementMethod is what routes taps to the spans; without it the text would render
        // but the clicks would do nothing.
        binding.tvName.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvName.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    private void navigateBack() {
        Navigation.findNavController(requireView()).popBackStack();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both ViewModels are activity-scoped, so the names list outlives a re-created fragment.
        // The observers use the view lifecycle owner, so they stop when the view is destroyed.
        startViewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        startViewModel.setCurrentFragment(NamesFragment.class.getName());
        namesViewModel = new ViewModelProvider(requireActivity()).get(NamesViewModel.class);
        namesViewModel.getNames().observe(getViewLifecycleOwner(), this::showNames);
        // Until this LiveData emits, screenshotEnabled keeps Java's default of false, and a tap
        // asks for permission instead of capturing.
        startViewModel.getStoragePermissionGranted().observe(getViewLifecycleOwner(), this::setScreenshotEnabled);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Ties the system back action to the same stack pop as the toolbar back button, for as
        // long as this fragment's lifecycle lasts.
        OnBackPressedCallback b = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, b);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ibBack) {
            analytics.logEvent("press_btn_back", null);
            navigateBack();
        } else if (v == binding.ibCopy) {
            analytics.logEvent("press_btn_names_copy", null);
            // The clip holds only the plain characters of the names text, without spans, and its
            // label is the app name.
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Creates a new text clip to put on the clipboard
            ClipData clip = ClipData.newPlainText(getString(R.string.app_name),
                    String.valueOf(binding.tvName.getText()));

            // Set the clipboard's primary clip.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                Toast.makeText(requireContext(), getString(R.string.msg_then_copy_successfully), Toast.LENGTH_SHORT).show();
            }
        } else if (v == binding.ibScreenshot) {
            analytics.logEvent("press_btn_names_screenshot", null);
            if (screenshotEnabled) {
                // Cancelling first stops a pending hide left by an earlier capture, so the new
                // preview gets a full five seconds from the start call below.
                screenshotTimer.cancel();
                // Passes the container's current laid-out width and height to
                // PrayerUtils.viewToBitmap.
                Bitmap bitmap = PrayerUtils.viewToBitmap(binding.containerNames, binding.containerNames.getWidth(),
                        binding.containerNames.getHeight());
                binding.ivScreenshot.setImageBitmap(bitmap);
                binding.containerScreenshot.setVisibility(View.VISIBLE);
                AudioManager audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);

                if (audioManager != null) {
                    // A normal ringer plays the shutter click, vibrate mode gives a 500 ms
                    // vibration, and silent mode gives neither.
                    if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                        shutterSound.play(MediaActionSound.SHUTTER_CLICK);
                    } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                        Vibrator vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(500);
                        }
                    }
                }
                screenshotTimer.start();
                // The file name joins currentName and the lower-cased app language; for example,
                // language en and currentName X give names_of_allah_by_X_en.jpeg.
                shareBitmap(bitmap, "names_of_allah_by_" + currentName + "_" + LocaleHelper.getLanguage(requireContext()).toLowerCase() + ".jpeg");
            } else {
                // No capture happens here; the shared StartViewModel is told that storage
                // permission is needed.
                startViewModel.setStoragePermissionNeeded(true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(requireContext());
        SettingsStore settings = new SettingsStore(requireContext());
        binding = NamesBinding.inflate(inflater);
        // Counts down five seconds with one-second ticks that do nothing; only onFinish acts,
        // hiding the preview.
        screenshotTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                binding.containerScreenshot.setVisibility(View.GONE);
            }
        };
        binding.ibBack.setOnClickListener(this);
        binding.ibCopy.setOnClickListener(this);
        binding.ibScreenshot.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Frees the MediaActionSound's resources when the fragment is destroyed.
        shutterSound.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
