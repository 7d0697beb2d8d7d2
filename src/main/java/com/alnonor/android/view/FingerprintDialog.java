/*
 * Shows a fingerprint prompt on a transparent background, with the username taken from the
 * arguments and a login button that forwards clicks to an optional listener. The host drives the
 * icon's feedback through setErrorStatus and setSuccessStatus. setErrorStatus tints the icon red
 * and restores the accent colour after half a second, so it depends on onCreateView having found
 * the image first.
 */
package com.alnonor.android.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.viewmodel.FingerprintViewModel;

public class FingerprintDialog extends DialogFragment {

  public static final String EXTRA_USERNAME = "username";

  private ImageView imgFingerprint;
  private FingerprintViewModel viewModel;
  private OnClickLoginLictener onClickLoginLictener;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new FingerprintViewModel(getActivity());
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    View v = inflater.inflate(R.layout.dialog_fingerprint, container, false);

    imgFingerprint = v.findViewById(R.id.fingerprint_image);
    Button btnLogin = v.findViewById(R.id.fingerprint_login);

    TextView tvUsername = v.findViewById(R.id.fingerprint_username);

    // Arguments must be set before the dialog is shown; if the username entry is missing, an empty
    // string is shown.
    tvUsername.setText(getArguments().getString(EXTRA_USERNAME, ""));

    btnLogin.setOnClickListener(view -> {
      // With no listener set, the button does nothing.
      if (onClickLoginLictener != null) {
        onClickLoginLictener.onClick();
      }
    });

    return v;
  }

  public void setErrorStatus() {
    if (imgFingerprint != null) {
      imgFingerprint.setColorFilter(Color.rgb(255, 0, 0));
      // The red tint shows for 500 ms. The delayed reset checks isAdded so that a dialog dismissed
      // in the meantime does not read resources after it has detached.
      new Handler().postDelayed(() -> {
        if (isAdded()) {
          imgFingerprint.setColorFilter(getResources().getColor(R.color.colorAccent3));
        }
      }, 500);
    }
  }

  public void setSuccessStatus() {
    imgFingerprint.setColorFilter(Color.rgb(0, 255, 0));
  }

  public void setOnClickLoginLictener(
      OnClickLoginLictener onClickLoginLictener) {
    this.onClickLoginLictener = onClickLoginLictener;
  }

  public interface OnClickLoginLictener {
    void onClick();
  }
}
