/*
 * Empty package-private class with no members.
 */
package com.renledex.introduction.application.module.shortcut.view;

class UnusedShortcutHolder {
}
