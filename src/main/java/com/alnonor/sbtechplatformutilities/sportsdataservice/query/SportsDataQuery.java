/*
 * Turns builder settings into a single URL-encoded query string that callers send as
 * "query=<encoded>". Builder collects paging, ordering, time range, a Filter and an initial-data
 * flag, then build() or buildForSubscription() checks the combination and joins the parts with
 * '&'. The two build paths share createQuery and differ only in which settings they allow. Since
 * Uri.encode runs on the whole joined string, its '&', '=' and '$' become percent escapes within
 * the one query value.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.query;

import android.net.Uri;

public class SportsDataQuery {

    private static final String TAG = "SportsDataQuery";
    private final String queryString;


    private SportsDataQuery(String queryString) {
        this.queryString = queryString;
    }

    /**
     * queryString is already encoded; only this "query=" prefix stays unencoded.
     */
    public String getQueryString() {
        return "query=" + queryString;
    }

    public static class Builder {

        /**
         * top and skip use 0 to mean unset, which works because their setters reject 0 and
         * negatives.
         */
        private int top;
        private int skip;
        private OrderBy order;
        private Filter filter;
        private QueryType queryType;
        private TimeRange timeRange;
        private boolean withInitialData;

        /**
         * A null queryType makes the switch throw NullPointerException before the default branch
         * can run.
         */
        public Builder(QueryType queryType) {
            switch (queryType) {
                case TYPE_EVENTS:
                case TYPE_SPORTS:
                case TYPE_LEAGUES:
                case TYPE_MARKETS:
                case TYPE_REGIONS:
                    this.queryType = queryType;
                    break;
                default:
                    throw new IllegalArgumentException("Invalid [queryType], [queryType] must be one of QueryType");
            }
        }

        public Builder setTop(int top) {
            if (top <= 0) {
                throw new IllegalArgumentException("[top] must be positive integer");
            }
            this.top = top;
            return this;
        }

        /**
         * Because 0 is rejected, a skip of zero cannot be set explicitly; leaving it unset omits
         * $skip altogether.
         */
        public Builder setSkip(int skip) {
            if (skip <= 0) {
                throw new IllegalArgumentException("[skip] must be positive integer");
            }
            this.skip = skip;
            return this;
        }

        /**
         * The loop succeeds for any constant of OrderBy, so in effect it rejects only null.
         */
        public Builder setOrder(OrderBy order) {
            boolean orderBelongsToList = false;
            for (OrderBy orderBy : OrderBy.values()) {
                if (orderBy.equals(order)) {
                    orderBelongsToList = true;
                    break;
                }
            }
            if (!orderBelongsToList) {
                throw new IllegalArgumentException("invalid [order], please use one of OrderBy's elements");
            }
            this.order = order;
            return this;
        }

        /**
         * Like setOrder, this accepts any TimeRange constant and rejects null. A time range also
         * needs an order, but that is checked at build time, not here.
         */
        public Builder setTimeRange(TimeRange timeRange) {
            boolean timeRangeBelongsToList = false;
            for (TimeRange range : TimeRange.values()) {
                if (range.equals(timeRange)) {
                    timeRangeBelongsToList = true;
                    break;
                }
            }
            if (!timeRangeBelongsToList) {
                throw new IllegalArgumentException("invalid [order], please use one of OrderBy's elements");
            }
            this.timeRange = timeRange;
            return this;
        }

        /**
         * Each call replaces the earlier filter instead of combining with it; to combine
         * conditions, use and()/or() inside one Filter.
         */
        public Builder addFilter(Filter filter) {
            if (filter == null || filter.getFilterString() == null) {
                throw new IllegalArgumentException("Invalid [filter] value");
            }
            this.filter = filter;
            return this;
        }

        public Builder withInitialData() {
            this.withInitialData = true;
            return this;
        }

        public SportsDataQuery build() {
            return createQuery(false);
        }

        public SportsDataQuery buildForSubscription() {
            return createQuery(true);
        }

        /**
         * Parameters are emitted in a fixed order: $filter, $top, $skip, $orderby, timeRange, then
         * initialData.
         */
        private SportsDataQuery createQuery(boolean subscription) {

            StringBuilder queryStringBuilder = new StringBuilder();

            switch (queryType) {
                case TYPE_EVENTS:
                case TYPE_SPORTS:
                case TYPE_LEAGUES:
                case TYPE_MARKETS:
                case TYPE_REGIONS:
                    if (subscription) {
                        // A subscription may carry only a filter, a time range and the
                        // initial-data flag, so any paging or ordering causes a failure here.
                        if (top != 0 || skip != 0 || order != null) {
                            throw new IllegalStateException("SportsDataQuery created for subscription should not include [top], [skip] or [orderBy]!");
                        }
                    } else {
                        // A filter alone is not enough for a one-off query: at least one of top,
                        // skip, order or timeRange must be set. So setTimeRange(ONE_DAY) with no
                        // order passes this check but fails below.
                        if (top == 0 && skip == 0 && order == null && timeRange == null) {
                            throw new IllegalStateException("SportsDataQuery can not be created if you don't specify at least one of the queries");
                        }
                    }

                    if (filter != null) {
                        // The filter text is added as is; the encoding step at the end escapes its
                        // spaces, quotes and brackets.
                        queryStringBuilder.append("$filter=");
                        queryStringBuilder.append(filter.getFilterString());
                        queryStringBuilder.append("&");
                    }
                    if (top != 0) {
                        queryStringBuilder.append("$top=");
                        queryStringBuilder.append(String.valueOf(top));
                        queryStringBuilder.append("&");
                    }
                    if (skip != 0) {
                        queryStringBuilder.append("$skip=");
                        queryStringBuilder.append(String.valueOf(skip));
                        queryStringBuilder.append("&");
                    }
                    if (order != null) {
                        queryStringBuilder.append("$orderby=");
                        queryStringBuilder.append(order.getValue());
                        queryStringBuilder.append("&");
                    }
                    if (timeRange != null) {
                        // With a timeRange, non-subscription queries always have an order here
                        // because of the check above, but subscription queries can never have one,
                        // so buildForSubscription() with a timeRange always throws at this point.
                        if (order == null) {
                            throw new IllegalArgumentException("Can not specify [timeRange] without specifying [order]");
                        }
                        queryStringBuilder.append("timeRange=");
                        queryStringBuilder.append(timeRange.getValue());
                        queryStringBuilder.append("&");
                    }
                    if (withInitialData) {
                        // Starts with '&' on purpose. Example: filter "(a eq '1')", top 10 and
                        // initial data give "$filter=(a eq '1')&$top=10&&initialData=true", and
                        // removing the last '&' leaves "$filter=(a eq
                        // '1')&$top=10&initialData=true".
                        queryStringBuilder.append("&initialData=true");
                    }
                    // Drop the last '&': the trailing separator, or the doubled one before initialData
                    int index = queryStringBuilder.lastIndexOf("&");
                    // With no '&' in the string (nothing to emit), nothing is removed. With only
                    // initial data set, "&initialData=true" becomes "initialData=true".
                    if (index != -1) {
                        queryStringBuilder.deleteCharAt(index);
                    }

                    String queryString = queryStringBuilder.toString();
                    // Uri.encode percent-encodes everything except letters, digits and _-!.~'()*,
                    // so "$top=10" becomes "%24top%3D10".
                    queryString = Uri.encode(queryString);

                    return new SportsDataQuery(queryString);
                // Unreachable while the constructor admits only these five constants; it stays for
                // any constant later added to QueryType.
                default:
                    throw new IllegalArgumentException("Invalid [queryType], [queryType] must be one of QueryType");
            }
        }
    }
}
