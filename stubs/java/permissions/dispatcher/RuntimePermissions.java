/*
 * Stand-in for permissions.dispatcher.RuntimePermissions (PermissionsDispatcher): marks an activity whose *PermissionsDispatcher class (beside it) runs the permission checks.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
