/*
 * Holds the account menu tree, where each entry is either a titled group of child items or a
 * titled action that opens a link and carries a script action. Both entry kinds extend one
 * serializable base that stores only the title, and every field is final and set in the
 * constructor.
 */
package com.alnonor.android.entities.config.cms;

import java.io.Serializable;

public final class AccountMenu {
    public static class AbstractItem implements Serializable {

        private final String title;

        public final String getTitle() {
            return title;
        }

        /**
         * The constructor is package-private, so only classes in this package can create or extend
         * a bare item.
         */
        AbstractItem(String title) {
            this.title = title;
        }
    }

    public static final class List extends AbstractItem {

        /**
         * The raw list has no declared element type, so callers must cast what they read from it.
         */
        private final java.util.List items;

        public final java.util.List getItems() {
            return items;
        }

        /**
         * The nested class is named List, which hides java.util.List inside this file, so the JSON
         * list type is written with its full name.
         */
        public List(String title, java.util.List items) {
            super(title);
            this.items = items;
        }
    }

    public static final class Action extends AbstractItem {

        private final String href;

        public final String getHref() {
            return href;
        }

        private final String jsAction;

        public final String getJsAction() {
            return jsAction;
        }

        public Action(String title, String href, String jsAction) {
            super(title);
            this.href = href;
            this.jsAction = jsAction;
        }
    }
}
