package unnamed;

import android.support.annotation.NonNull;

/**
 * View types of the rows of a details screen (header, details, cast, similar, divider, space,
 * section title, loading); each must be a layout id the factory's holder(...) knows.
 */
public interface BcdTypeFactory extends TypeFactory {

  int visit(@NonNull BcdHeaderVisitor header);

  int visit(@NonNull BcdDetailsVisitor details);

  int visit(@NonNull BcdCastVisitor cast);

  int visit(@NonNull BcdSimilarVisitor2 similar);

  int visit(@NonNull BcdDividerVisitor divider);

  int visit(@NonNull BcdSpaceVisitor space);

  int visit(@NonNull BcdSectionTitleVisitor sectionTitle);

  int visit(@NonNull BcdLoadingVisitor loading);
}
