// Stand-in for the chat SDK (io.rong.imlib): the annotation that names a message type on the wire and says
// whether it is stored and counted as unread.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Neither stored nor counted. */
    int NONE = 0;
    /** Stored in the conversation's history. */
    int ISPERSISTED = 1;
    /** Counted as unread on arrival. */
    int ISCOUNTED = 2;

    /** The object name, e.g. "RC:TxtMsg". */
    String value();

    int flag() default ISPERSISTED;
}
