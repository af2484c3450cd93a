package unnamed;

import android.support.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The wish-list button's command: adds the content (true) or removes it (false) through the given
 * function.
 */
public final class WishListCommand implements WishlistContract.WishListCommand {

  @NonNull
  private final Function2<Boolean, String, Unit> command;

  public WishListCommand(@NonNull Function2<Boolean, String, Unit> command) {
    this.command = command;
  }

  @Override
  public void wish(boolean added, @NonNull String assetId) {
    command.invoke(added, assetId);
  }
}
