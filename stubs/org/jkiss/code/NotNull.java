// Stand-in for DBeaver's annotation.
package org.jkiss.code;

public @interface NotNull {
}
