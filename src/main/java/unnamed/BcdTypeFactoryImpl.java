/*
 * Maps each details-screen item kind to a view type and back. Every visit overload returns a
 * layout resource id, and holder turns that id into the matching view holder. The two halves must
 * stay in step, since an id returned by a visit but missing from the switch makes holder throw.
 * Details holders share the injected resolver.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.view.View;
import android.view.ViewGroup;

public class BcdTypeFactoryImpl implements BcdTypeFactory {

  private final BcdUiHolderCreator headerCreator;

  @NonNull
  private final BcdUiDetailsHolderResolver detailsResolver;

  @NonNull
  protected final BcdUiDetailsHolderResolver getDetailsResolver() {
    return detailsResolver;
  }

  public BcdTypeFactoryImpl(@NonNull BcdUiHolderCreator headerCreator,
                            @NonNull BcdUiDetailsHolderResolver detailsResolver) {

    this.headerCreator = headerCreator;
    this.detailsResolver = detailsResolver;
  }

  @Override
  public int visit(@NonNull BcdHeaderVisitor header) {
    return R.layout.bcd_header_view;
  }

  @Override
  public int visit(@NonNull BcdDetailsVisitor details) {
    return R.layout.bcd_details_view;
  }

  @Override
  public int visit(@NonNull BcdCastVisitor cast) {
    return R.layout.bcd_cast_view;
  }

  @Override
  public int visit(@NonNull BcdSimilarVisitor2 similar) {
    return R.layout.bcd_similar_view;
  }

  @Override
  public int visit(@NonNull BcdDividerVisitor divider) {
    return R.layout.bcd_divider_view;
  }

  @Override
  public int visit(@NonNull BcdSpaceVisitor space) {
    return R.layout.bcd_space_view;
  }

  @Override
  public int visit(@NonNull BcdSectionTitleVisitor space) {
    return R.layout.bcd_section_title_holder;
  }

  @Override
  public int visit(@NonNull BcdLoadingVisitor loading) {
    return R.layout.bcd_loading_view;
  }

  @NonNull
  @Override
  public AdapterViewHolder<?> holder(int viewType, @NonNull View view, @NonNull ViewGroup parent) {

    AdapterViewHolder<?> result;

    // For example, a BcdDividerVisitor item visits to R.layout.bcd_divider_view, and that view
    // type lands in the case that gives a BcdDividerHolder.
    switch (viewType) {
      case R.layout.bcd_header_view:
        // Header holders are built by the injected creator, which also receives the parent.
        AdapterViewHolder<BcdHeaderVisitor> temp = headerCreator.createHolder(view, parent);
        result = temp;
        break;

      case R.layout.bcd_details_view:
        result = new BcdDetailsHolder(view, detailsResolver);
        break;

      case R.layout.bcd_cast_view:
        result = new BcdCastHolder(view);
        break;

      case R.layout.bcd_similar_view:
        result = new BcdSimilarHolder(view);
        break;

      case R.layout.bcd_divider_view:
        result = new BcdDividerHolder(view);
        break;

      case R.layout.bcd_loading_view:
        result = new BcdLoadingHolder(view);
        break;

      case R.layout.bcd_section_title_holder:
        result = new BcdSectionTitleHolder(view);
        break;

      case R.layout.bcd_space_view:
        result = new BcdSpaceHolder(view);
        break;

      default:
        // Any view type not listed above, including ids of other layouts, ends here.
        throw new RuntimeException("Illegal view type");
    }

    return result;
  }
}
