package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.MiviLix.utility.MyCardView;

/**
 * Twelve key holders, one per dialpad key: digits 0 to 9, asterisk and hash. The root is kept but
 * has no getter here, so callers reach only the keys.
 */
public final class DialpadWrapperBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyCardView dialpad0Holder;

  @NonNull
  public final MyCardView dialpad1Holder;

  @NonNull
  public final MyCardView dialpad2Holder;

  @NonNull
  public final MyCardView dialpad3Holder;

  @NonNull
  public final MyCardView dialpad4Holder;

  @NonNull
  public final MyCardView dialpad5Holder;

  @NonNull
  public final MyCardView dialpad6Holder;

  @NonNull
  public final MyCardView dialpad7Holder;

  @NonNull
  public final MyCardView dialpad8Holder;

  @NonNull
  public final MyCardView dialpad9Holder;

  @NonNull
  public final MyCardView dialpadAsteriskHolder;

  @NonNull
  public final MyCardView dialpadHashtagHolder;

  /**
   * The arguments are positional and all of one type, so swapping two still compiles and maps a
   * key to the wrong view. Keep the order 0 to 9, then asterisk, then hash.
   */
  public DialpadWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCardView dialpad0Holder, @NonNull MyCardView dialpad1Holder,
      @NonNull MyCardView dialpad2Holder, @NonNull MyCardView dialpad3Holder,
      @NonNull MyCardView dialpad4Holder, @NonNull MyCardView dialpad5Holder,
      @NonNull MyCardView dialpad6Holder, @NonNull MyCardView dialpad7Holder,
      @NonNull MyCardView dialpad8Holder, @NonNull MyCardView dialpad9Holder,
      @NonNull MyCardView dialpadAsteriskHolder, @NonNull MyCardView dialpadHashtagHolder) {
    this.rootView = rootView;
    this.dialpad0Holder = dialpad0Holder;
    this.dialpad1Holder = dialpad1Holder;
    this.dialpad2Holder = dialpad2Holder;
    this.dialpad3Holder = dialpad3Holder;
    this.dialpad4Holder = dialpad4Holder;
    this.dialpad5Holder = dialpad5Holder;
    this.dialpad6Holder = dialpad6Holder;
    this.dialpad7Holder = dialpad7Holder;
    this.dialpad8Holder = dialpad8Holder;
    this.dialpad9Holder = dialpad9Holder;
    this.dialpadAsteriskHolder = dialpadAsteriskHolder;
    this.dialpadHashtagHolder = dialpadHashtagHolder;
  }
}
