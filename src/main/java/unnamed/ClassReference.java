package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Runtime-visible type marker that can carry a related class. */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.TYPE })
public @interface ClassReference {
	// Annotation members cannot default to null, so an unset type reads as Void.class.
	Class<?> type() default Void.class;
}
