/*
 * Declares an empty final class with no fields or methods.
 */
package com.talbedor.tools.hidden.system.settings;

public final class R$string {
}
