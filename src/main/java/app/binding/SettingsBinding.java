package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds one final reference per view of the settings screen. Nothing is looked up or checked here,
 * so the caller must pass every view, non-null and of the declared type.
 */
public final class SettingsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LinearLayoutCompat llBlockNumbers;

  @NonNull
  public final LinearLayoutCompat llCallFullScreen;

  @NonNull
  public final LinearLayoutCompat llCustomCallStyle;

  /**
   * Some ll-prefixed fields are ConstraintLayout and others LinearLayoutCompat. If a view's type
   * changes in the layout, the field, the constructor parameter and whatever builds this object
   * must all change together.
   */
  @NonNull
  public final ConstraintLayout llDefaultDial;

  @NonNull
  public final ConstraintLayout llDefaultTab;

  @NonNull
  public final ConstraintLayout llDialPadTone;

  @NonNull
  public final ConstraintLayout llDialPadVibrate;

  @NonNull
  public final ConstraintLayout llGroupSubCall;

  @NonNull
  public final ConstraintLayout llPostCallDialog;

  @NonNull
  public final LinearLayoutCompat llQuickMes;

  @NonNull
  public final LinearLayoutCompat llSpeedDial;

  @NonNull
  public final LinearLayoutCompat llTheme;

  @NonNull
  public final LinearLayoutCompat llUnlockProFeatures;

  /**
   * main and rootView are separate parameters, and nothing here requires them to be different
   * views.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SwitchMaterial switchCallFullScreen;

  @NonNull
  public final SwitchMaterial switchDefaultDial;

  @NonNull
  public final SwitchMaterial switchDialPadTone;

  @NonNull
  public final SwitchMaterial switchDialPadVibrate;

  @NonNull
  public final SwitchMaterial switchGroupSubCall;

  @NonNull
  public final SwitchMaterial switchPostCallDialog;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDefaultDial;

  @NonNull
  public final AppCompatTextView tvDefaultTab;

  @NonNull
  public final AppCompatTextView tvDefaultTabValue;

  @NonNull
  public final AppCompatTextView tvDialPadTone;

  @NonNull
  public final AppCompatTextView tvDialPadVibrate;

  @NonNull
  public final AppCompatTextView tvGroupSubCall;

  @NonNull
  public final AppCompatTextView tvPostCallDialog;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvRateUs;

  @NonNull
  public final AppCompatTextView tvShareApp;

  @NonNull
  public final AppCompatTextView tvThemeValue;

  @NonNull
  public final AppCompatTextView tvVersionValue;

  @NonNull
  public final View view;

  /**
   * Parameters follow field order: rootView first, then alphabetical. Many share a type, such as
   * the two guidelines, the six switches and the text views. Passing two of them in the wrong
   * order still compiles and binds each name to the other view.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull LinearLayoutCompat llBlockNumbers, @NonNull LinearLayoutCompat llCallFullScreen,
      @NonNull LinearLayoutCompat llCustomCallStyle, @NonNull ConstraintLayout llDefaultDial,
      @NonNull ConstraintLayout llDefaultTab, @NonNull ConstraintLayout llDialPadTone,
      @NonNull ConstraintLayout llDialPadVibrate, @NonNull ConstraintLayout llGroupSubCall,
      @NonNull ConstraintLayout llPostCallDialog, @NonNull LinearLayoutCompat llQuickMes,
      @NonNull LinearLayoutCompat llSpeedDial, @NonNull LinearLayoutCompat llTheme,
      @NonNull LinearLayoutCompat llUnlockProFeatures, @NonNull ConstraintLayout main,
      @NonNull SwitchMaterial switchCallFullScreen, @NonNull SwitchMaterial switchDefaultDial,
      @NonNull SwitchMaterial switchDialPadTone, @NonNull SwitchMaterial switchDialPadVibrate,
      @NonNull SwitchMaterial switchGroupSubCall, @NonNull SwitchMaterial switchPostCallDialog,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvDefaultDial,
      @NonNull AppCompatTextView tvDefaultTab, @NonNull AppCompatTextView tvDefaultTabValue,
      @NonNull AppCompatTextView tvDialPadTone, @NonNull AppCompatTextView tvDialPadVibrate,
      @NonNull AppCompatTextView tvGroupSubCall, @NonNull AppCompatTextView tvPostCallDialog,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvRateUs,
      @NonNull AppCompatTextView tvShareApp, @NonNull AppCompatTextView tvThemeValue,
      @NonNull AppCompatTextView tvVersionValue, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.llBlockNumbers = llBlockNumbers;
    this.llCallFullScreen = llCallFullScreen;
    this.llCustomCallStyle = llCustomCallStyle;
    this.llDefaultDial = llDefaultDial;
    this.llDefaultTab = llDefaultTab;
    this.llDialPadTone = llDialPadTone;
    this.llDialPadVibrate = llDialPadVibrate;
    this.llGroupSubCall = llGroupSubCall;
    this.llPostCallDialog = llPostCallDialog;
    this.llQuickMes = llQuickMes;
    this.llSpeedDial = llSpeedDial;
    this.llTheme = llTheme;
    this.llUnlockProFeatures = llUnlockProFeatures;
    this.main = main;
    this.switchCallFullScreen = switchCallFullScreen;
    this.switchDefaultDial = switchDefaultDial;
    this.switchDialPadTone = switchDialPadTone;
    this.switchDialPadVibrate = switchDialPadVibrate;
    this.switchGroupSubCall = switchGroupSubCall;
    this.switchPostCallDialog = switchPostCallDialog;
    this.toolbar = toolbar;
    this.tvDefaultDial = tvDefaultDial;
    this.tvDefaultTab = tvDefaultTab;
    this.tvDefaultTabValue = tvDefaultTabValue;
    this.tvDialPadTone = tvDialPadTone;
    this.tvDialPadVibrate = tvDialPadVibrate;
    this.tvGroupSubCall = tvGroupSubCall;
    this.tvPostCallDialog = tvPostCallDialog;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateUs = tvRateUs;
    this.tvShareApp = tvShareApp;
    this.tvThemeValue = tvThemeValue;
    this.tvVersionValue = tvVersionValue;
    this.view = view;
  }

  /**
   * Always returns the same object that was passed as rootView. Unlike the other views, the root
   * is reachable only through this method.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
