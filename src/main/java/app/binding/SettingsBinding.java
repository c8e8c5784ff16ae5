/*
 * Gives the settings screen typed, final access to its app bar, toolbar, guidelines, row
 * containers, switches and text labels. inflate builds the tree from the activity_settings layout
 * and passes the root to bind. bind finds thirty-six views by id one after another, takes the root
 * itself as main, and hands everything to the constructor in declaration order. The first lookup
 * that returns null ends the search, and its id's resource name goes into a NullPointerException;
 * no partially filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.MiviLix.utility.UiHelpers;
import app.dialer.res.LayoutIds;
import app.dialer.res.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Every field except rootView is public and final, and the instance holds no other state, so the
 * references never change after construction.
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
   * The ll prefix does not fix the type: this row and the five after it are ConstraintLayout,
   * while the other ll rows are LinearLayoutCompat, and bind casts each to its declared class.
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
   * Not looked up by id; bind fills it with the root view.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Six SwitchMaterial fields follow; bind looks them up one after another, right after main and
   * before toolbar.
   */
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

  /**
   * A separate view from tvDefaultTab with its own id; bind requires both, so a layout that drops
   * either fails.
   */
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

  /**
   * Plain View, so bind does no cast on it and any view class under this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Takes thirty-eight arguments in field order and checks none; many share a type, so two swapped
   * arguments of one type still compile.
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and returned detached; the caller must attach
    // getRoot(), and its layout_ attributes produce no LayoutParams until then.
    return bind(inflater.inflate(LayoutIds.activity_settings, null, false));
  }

  /**
   * Looks up the views of activity_settings by id; throws naming the first one missing.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the message below names the missing one.
    int id;
    missingId: {
      // Each cast throws ClassCastException if the view under this id has another class; that
      // failure is separate from the missing-view message below.
      id = ViewIds.appBar;
      AppBarLayout appBar = (AppBarLayout) UiHelpers.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.guideline_left;
      Guideline guidelineLeft = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = ViewIds.guideline_right;
      Guideline guidelineRight = (Guideline) UiHelpers.findChildViewById(id, rootView);
      if (guidelineRight == null) {
        break missingId;
      }

      // Lookups follow the field order, which is alphabetical by name, so when several views are
      // missing the one earliest in that order is reported.
      id = ViewIds.llBlockNumbers;
      LinearLayoutCompat llBlockNumbers = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llBlockNumbers == null) {
        break missingId;
      }

      id = ViewIds.llCallFullScreen;
      LinearLayoutCompat llCallFullScreen = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llCallFullScreen == null) {
        break missingId;
      }

      id = ViewIds.llCustomCallStyle;
      LinearLayoutCompat llCustomCallStyle = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llCustomCallStyle == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; if the layout made this row a LinearLayoutCompat like its
      // neighbours above, the cast throws.
      id = ViewIds.llDefaultDial;
      ConstraintLayout llDefaultDial = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (llDefaultDial == null) {
        break missingId;
      }

      id = ViewIds.llDefaultTab;
      ConstraintLayout llDefaultTab = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (llDefaultTab == null) {
        break missingId;
      }

      id = ViewIds.llDialPadTone;
      ConstraintLayout llDialPadTone = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (llDialPadTone == null) {
        break missingId;
      }

      id = ViewIds.llDialPadVibrate;
      ConstraintLayout llDialPadVibrate = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (llDialPadVibrate == null) {
        break missingId;
      }

      id = ViewIds.llGroupSubCall;
      ConstraintLayout llGroupSubCall = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (llGroupSubCall == null) {
        break missingId;
      }

      id = ViewIds.llPostCallDialog;
      ConstraintLayout llPostCallDialog = (ConstraintLayout) UiHelpers.findChildViewById(id, rootView);
      if (llPostCallDialog == null) {
        break missingId;
      }

      id = ViewIds.llQuickMes;
      LinearLayoutCompat llQuickMes = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llQuickMes == null) {
        break missingId;
      }

      id = ViewIds.llSpeedDial;
      LinearLayoutCompat llSpeedDial = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llSpeedDial == null) {
        break missingId;
      }

      id = ViewIds.llTheme;
      LinearLayoutCompat llTheme = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llTheme == null) {
        break missingId;
      }

      // Last lookup before the root cast for main, which needs no id and so cannot trigger the
      // missing-view path.
      id = ViewIds.llUnlockProFeatures;
      LinearLayoutCompat llUnlockProFeatures = (LinearLayoutCompat) UiHelpers.findChildViewById(id, rootView);
      if (llUnlockProFeatures == null) {
        break missingId;
      }

      // main is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Reaching here means the root cast for main succeeded; a root of another class would have
      // thrown ClassCastException before any switch was checked.
      id = ViewIds.switchCallFullScreen;
      SwitchMaterial switchCallFullScreen = (SwitchMaterial) UiHelpers.findChildViewById(id, rootView);
      if (switchCallFullScreen == null) {
        break missingId;
      }

      id = ViewIds.switchDefaultDial;
      SwitchMaterial switchDefaultDial = (SwitchMaterial) UiHelpers.findChildViewById(id, rootView);
      if (switchDefaultDial == null) {
        break missingId;
      }

      id = ViewIds.switchDialPadTone;
      SwitchMaterial switchDialPadTone = (SwitchMaterial) UiHelpers.findChildViewById(id, rootView);
      if (switchDialPadTone == null) {
        break missingId;
      }

      id = ViewIds.switchDialPadVibrate;
      SwitchMaterial switchDialPadVibrate = (SwitchMaterial) UiHelpers.findChildViewById(id, rootView);
      if (switchDialPadVibrate == null) {
        break missingId;
      }

      id = ViewIds.switchGroupSubCall;
      SwitchMaterial switchGroupSubCall = (SwitchMaterial) UiHelpers.findChildViewById(id, rootView);
      if (switchGroupSubCall == null) {
        break missingId;
      }

      id = ViewIds.switchPostCallDialog;
      SwitchMaterial switchPostCallDialog = (SwitchMaterial) UiHelpers.findChildViewById(id, rootView);
      if (switchPostCallDialog == null) {
        break missingId;
      }

      // Cast to MaterialToolbar, so a plain Toolbar under this id throws ClassCastException even
      // though it is present.
      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) UiHelpers.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The tv lookups run in name order, so tvDefaultDial is reported before any later label when
      // several are missing.
      id = ViewIds.tvDefaultDial;
      AppCompatTextView tvDefaultDial = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvDefaultDial == null) {
        break missingId;
      }

      id = ViewIds.tvDefaultTab;
      AppCompatTextView tvDefaultTab = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvDefaultTab == null) {
        break missingId;
      }

      id = ViewIds.tvDefaultTabValue;
      AppCompatTextView tvDefaultTabValue = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvDefaultTabValue == null) {
        break missingId;
      }

      id = ViewIds.tvDialPadTone;
      AppCompatTextView tvDialPadTone = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvDialPadTone == null) {
        break missingId;
      }

      id = ViewIds.tvDialPadVibrate;
      AppCompatTextView tvDialPadVibrate = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvDialPadVibrate == null) {
        break missingId;
      }

      id = ViewIds.tvGroupSubCall;
      AppCompatTextView tvGroupSubCall = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvGroupSubCall == null) {
        break missingId;
      }

      id = ViewIds.tvPostCallDialog;
      AppCompatTextView tvPostCallDialog = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvPostCallDialog == null) {
        break missingId;
      }

      id = ViewIds.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = ViewIds.tvRateUs;
      AppCompatTextView tvRateUs = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvRateUs == null) {
        break missingId;
      }

      id = ViewIds.tvShareApp;
      AppCompatTextView tvShareApp = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvShareApp == null) {
        break missingId;
      }

      id = ViewIds.tvThemeValue;
      AppCompatTextView tvThemeValue = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvThemeValue == null) {
        break missingId;
      }

      // One of the last checks, so it is reached only when every earlier lookup found its view.
      id = ViewIds.tvVersionValue;
      AppCompatTextView tvVersionValue = (AppCompatTextView) UiHelpers.findChildViewById(id, rootView);
      if (tvVersionValue == null) {
        break missingId;
      }

      // Final lookup; once it passes, every required view is present and the constructor call
      // below cannot take the missing-view path.
      id = ViewIds.view;
      View view = UiHelpers.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root is cast again here
      // and is the same object already stored in main.
      return new SettingsBinding((ConstraintLayout) rootView, appBar, guidelineLeft, guidelineRight,
          llBlockNumbers, llCallFullScreen, llCustomCallStyle, llDefaultDial, llDefaultTab,
          llDialPadTone, llDialPadVibrate, llGroupSubCall, llPostCallDialog, llQuickMes,
          llSpeedDial, llTheme, llUnlockProFeatures, main, switchCallFullScreen, switchDefaultDial,
          switchDialPadTone, switchDialPadVibrate, switchGroupSubCall, switchPostCallDialog,
          toolbar, tvDefaultDial, tvDefaultTab, tvDefaultTabValue, tvDialPadTone, tvDialPadVibrate,
          tvGroupSubCall, tvPostCallDialog, tvPrivacyPolicy, tvRateUs, tvShareApp, tvThemeValue,
          tvVersionValue, view);
    }
    // Reached only through a break, so id is the first failed lookup; e.g. if tvRateUs is the only
    // missing view, 31 lookups pass, the 32nd fails, and the last four are never run.
    // getResourceName gives a package:id/name form and throws Resources.NotFoundException for an
    // id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind see it without a throws clause,
    // and a layout out of step with these ids fails at bind time rather than on first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
