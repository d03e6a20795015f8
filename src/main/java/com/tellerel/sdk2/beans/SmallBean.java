/*
 * Gson target for the small request's data: the user's sub-accounts, each with an id and a name.
 */
package com.tellerel.sdk2.beans;

import java.util.List;

public class SmallBean {
    public static class Data {
        private List<Small_list> small_list;

        public List<Small_list> getSmall_list() {
            return small_list;
        }

        public static class Small_list {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns the bare name because BaseFragment.list shows items through ArrayAdapter,
             * which labels each row with toString.
             */
            @Override
            public String toString() {
                return name;
            }
        }
    }
}
