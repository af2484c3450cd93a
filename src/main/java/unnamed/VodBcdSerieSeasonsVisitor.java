package unnamed;

import android.support.annotation.NonNull;

/**
 * The series' seasons section: the season cards, which one is selected, what a click on one does
 * and how the row's scroll position is saved and restored.
 */
public final class VodBcdSerieSeasonsVisitor implements BcdViewVisitor {

  @NonNull private final SeasonsDisplayObject seasonsSection;
  @NonNull private final EvaluateSelectedPositionCommand selection;
  @NonNull private final OnItemClickCommand clickListener;
  @NonNull private final SaveRestoreStateCommandComplex scrollState;

  public VodBcdSerieSeasonsVisitor(@NonNull SeasonsDisplayObject seasonsSection,
                                   @NonNull EvaluateSelectedPositionCommand selection,
                                   @NonNull OnItemClickCommand clickListener,
                                   @NonNull SaveRestoreStateCommandComplex scrollState) {
    this.seasonsSection = seasonsSection;
    this.selection = selection;
    this.clickListener = clickListener;
    this.scrollState = scrollState;
  }

  @NonNull public SeasonsDisplayObject getSeasonsSection() { return seasonsSection; }
  @NonNull public EvaluateSelectedPositionCommand getSelection() { return selection; }
  @NonNull public OnItemClickCommand getClickListener() { return clickListener; }
  @NonNull public SaveRestoreStateCommandComplex getScrollState() { return scrollState; }

  @Override
  public int type(@NonNull TypeFactory typeFactory) {
    return ((SerieTypeFactory) typeFactory).getSeasonsType(this);
  }
}
