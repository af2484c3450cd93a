package unnamed;

import org.jetbrains.anko.db.SqlTypeModifier;
import org.jetbrains.annotations.NotNull;

/**
 * Column modifier text appended to a foreign key column, e.g. " ON DELETE CASCADE ".
 */
public final class CascadeDeleteModifier implements SqlTypeModifier {

	@NotNull
	private final String modifier;

	public CascadeDeleteModifier(@NotNull String modifier) {
		this.modifier = modifier;
	}

	@NotNull
	@Override
	public String getModifier() {
		return modifier;
	}
}
