/*
 * Inflates activity_splash and keeps its root FrameLayout and the five consent views as fields, so
 * callers don't have to look them up again. Both inflate overloads end in bind, which looks each
 * view up by id once and passes the results to the private constructor. The fields never change
 * after that.
 */
package com.cs.bd.qimengxiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.qimengxiangji.R;

/**
 * Binding of activity_splash: the consent panel and its taps.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutConsent;

  @NonNull
  public final TextView tvConsentAccept;

  @NonNull
  public final TextView tvConsentDecline;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private so that instances only come from bind, which has already looked up every view.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutConsent,
      @NonNull TextView tvConsentAccept, @NonNull TextView tvConsentDecline,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.layoutConsent = layoutConsent;
    this.tvConsentAccept = tvConsentAccept;
    this.tvConsentDecline = tvConsentDecline;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller sets getRoot() as its content, as
    // SplashActivity does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params; when
    // attachToParent is true the view is added by addView below instead.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The root is cast to FrameLayout, so the layout's top element has to be one; the other views
    // are matched by id in the order the constructor takes them.
    return new ActivitySplashBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.layout_consent), rootView.findViewById(R.id.tv_consent_accept),
        rootView.findViewById(R.id.tv_consent_decline), rootView.findViewById(R.id.tv_privacy_agreement),
        rootView.findViewById(R.id.tv_user_agreement));
  }
}
