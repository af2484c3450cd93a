package unnamed;

import java.lang.reflect.Constructor;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one DAO per model class. The DAO class is the one the model names in its
 * {@link ClassReference} annotation; it is made once, with its no-argument constructor, and kept.
 */
public final class DaoManager {

	private static final Map<Class<?>, Object> DAOS = new HashMap<>();

	private DaoManager() {
	}

	/**
	 * @param modelClass a model class annotated with {@link ClassReference}
	 * @return the DAO of that model
	 * @throws SQLException when the model names no DAO or the DAO can't be made
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getDao(Class<?> modelClass) throws SQLException {
		synchronized (DAOS) {
			Object dao = DAOS.get(modelClass);
			if (dao == null) {
				ClassReference reference = modelClass.getAnnotation(ClassReference.class);
				if (reference == null || reference.type() == Void.class) {
					throw new SQLException("No DAO declared for " + modelClass.getName());
				}
				try {
					Constructor<?> constructor = reference.type().getDeclaredConstructor();
					// Some DAOs keep their constructor private so that only this manager makes them.
					constructor.setAccessible(true);
					dao = constructor.newInstance();
				} catch (ReflectiveOperationException e) {
					throw new SQLException("Can't create the DAO " + reference.type().getName() + " of " + modelClass.getName(), e);
				}
				DAOS.put(modelClass, dao);
			}
			return (T) dao;
		}
	}
}
