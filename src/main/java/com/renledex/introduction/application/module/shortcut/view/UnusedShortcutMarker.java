/*
 * Empty public class with no members.
 */
package com.renledex.introduction.application.module.shortcut.view;

public class UnusedShortcutMarker {
}
