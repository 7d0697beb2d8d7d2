/*
 * Builds the filter expression that SportsDataQuery places after "$filter=". Each Builder call
 * appends a fragment in call order, and build() wraps the text so far in an immutable Filter. The
 * builder inserts no connectors and checks no balance, so the caller puts and()/or() between
 * comparisons and pairs each openBrackets() with a closeBrackets().
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.query;

public class Filter {

    /**
     * Never null once built, because StringBuilder.toString never returns null; a builder with no
     * calls yields "".
     */
    private final String filter;

    private Filter(String filter) {
        this.filter = filter;
    }

    public String getFilterString() {
        return filter;
    }

    public static class Builder {
        /**
         * Accumulates the expression across calls. build() does not reset it, so a later build()
         * call returns everything appended so far, earlier fragments included.
         */
        private StringBuilder filterBuilder = new StringBuilder();

        public Builder() {
        }

        /**
         * Example: equal("sportId", 1).and().equal("isLive", true).build() gives "(sportId eq '1')
         * and (isLive eq true)".
         */
        public Filter build() {
            return new Filter(filterBuilder.toString());
        }

        /**
         * The surrounding spaces separate the connector from the parenthesised comparisons on
         * either side; calling and() twice in a row produces " and  and " unchecked.
         */
        public Builder and() {
            filterBuilder.append(" and ");
            return this;
        }

        public Builder or() {
            filterBuilder.append(" or ");
            return this;
        }

        /**
         * Only the field is validated. A null value is appended as the text null inside quotes,
         * giving "(f eq 'null')", and quote characters in the value are not escaped.
         */
        public Builder equal(String field, String value) {
            if (field == null || field.isEmpty())
                throw new IllegalArgumentException("Invalid [field] parameter");

            filterBuilder.append("(");
            filterBuilder.append(field);
            filterBuilder.append(" eq ");
            filterBuilder.append("'");
            filterBuilder.append(value);
            filterBuilder.append("'");
            filterBuilder.append(")");
            return this;
        }

        /**
         * The number is quoted like a string, so equal("id", 5) gives "(id eq '5')", not "(id eq
         * 5)".
         */
        public Builder equal(String field, int value) {
            if (field == null || field.isEmpty())
                throw new IllegalArgumentException("Invalid [field] parameter");

            filterBuilder.append("(");
            filterBuilder.append(field);
            filterBuilder.append(" eq ");
            filterBuilder.append("'");
            filterBuilder.append(String.valueOf(value));
            filterBuilder.append("'");
            filterBuilder.append(")");
            return this;
        }

        /**
         * Booleans are the one type left unquoted: equal("isLive", true) gives "(isLive eq true)".
         */
        public Builder equal(String field, boolean value) {
            if (field == null || field.isEmpty())
                throw new IllegalArgumentException("Invalid [field] parameter");

            filterBuilder.append("(");
            filterBuilder.append(field);
            filterBuilder.append(" eq ");
            filterBuilder.append(value);
            filterBuilder.append(")");
            return this;
        }


        /**
         * Same layout as equal(String, String) with the "ne" operator; a null value becomes
         * 'null'.
         */
        public Builder notEqual(String field, String value) {
            if (field == null || field.isEmpty())
                throw new IllegalArgumentException("Invalid [field] parameter");

            filterBuilder.append("(");
            filterBuilder.append(field);
            filterBuilder.append(" ne ");
            filterBuilder.append("'");
            filterBuilder.append(value);
            filterBuilder.append("'");
            filterBuilder.append(")");
            return this;
        }

        /**
         * Quotes the number, so notEqual("id", 5) gives "(id ne '5')".
         */
        public Builder notEqual(String field, int value) {
            if (field == null || field.isEmpty())
                throw new IllegalArgumentException("Invalid [field] parameter");

            filterBuilder.append("(");
            filterBuilder.append(field);
            filterBuilder.append(" ne ");
            filterBuilder.append("'");
            filterBuilder.append(String.valueOf(value));
            filterBuilder.append("'");
            filterBuilder.append(")");
            return this;
        }

        /**
         * Unquoted like the boolean equal overload: "(flag ne false)".
         */
        public Builder notEqual(String field, boolean value) {
            if (field == null || field.isEmpty())
                throw new IllegalArgumentException("Invalid [field] parameter");

            filterBuilder.append("(");
            filterBuilder.append(field);
            filterBuilder.append(" ne ");
            filterBuilder.append(value);
            filterBuilder.append(")");
            return this;
        }

        /**
         * The ordering comparisons (ge, gt, le, lt) accept only String and int values, and every
         * value goes inside single quotes.
         */
        public Builder greaterThanOrEqual(String field, String value) {
            if (field == null || field.isEmpty())
                throw new IllegalArgumentException("Invalid [field] parameter");

            filterBuilder.append("(");
            filterBuilder.append(field);
            filterBuilder.append(" ge ");
            filterBuilder.append("'");
            filterBuilder.append(value);
            filterBuilder.append("'");
            filterBuilder.append(")");
            return this;
        }

        /**
         * Example: greaterThanOrEqual("order", 3) gives "(order ge '3')".
         */
        public Builder greaterThanOrEqual(String field, int value) {
            if (field == null || field.isEmpty())
                throw new IllegalArgumentException("Invalid [field] parameter");

            filterBuilder.append("(");
            filterBuilder.append(field);
            filterBuilder.append(" ge ");
            filterBuilder.append("'");
            filterBuilder.append(String.valueOf(value));
            filterBuilder.append("'");
            filterBuilder.append(")");
            return this;
        }

        public Builder greaterThan(String field, String value) {
            if (field == null || field.isEmpty())
                throw new IllegalArgumentException("Invalid [field] parameter");

            filterBuilder.append("(");
            filterBuilder.append(field);
            filterBuilder.append(" gt ");
            filterBuilder.append("'");
            filterBuilder.append(value);
            filterBuilder.append("'");
            filterBuilder.append(")");
            return this;
        }

        /**
         * Example: greaterThan("count", 0) gives "(count gt '0')".
         */
        public Builder greaterThan(String field, int value) {
            if (field == null || field.isEmpty())
                throw new IllegalArgumentException("Invalid [field] parameter");

            filterBuilder.append("(");
            filterBuilder.append(field);
            filterBuilder.append(" gt ");
            filterBuilder.append("'");
            filterBuilder.append(String.valueOf(value));
            filterBuilder.append("'");
            filterBuilder.append(")");
            return this;
        }

        public Builder lessThanOrEqual(String field, String value) {
            if (field == null || field.isEmpty())
                throw new IllegalArgumentException("Invalid [field] parameter");

            filterBuilder.append("(");
            filterBuilder.append(field);
            filterBuilder.append(" le ");
            filterBuilder.append("'");
            filterBuilder.append(value);
            filterBuilder.append("'");
            filterBuilder.append(")");
            return this;
        }

        /**
         * Example: lessThanOrEqual("order", 10) gives "(order le '10')".
         */
        public Builder lessThanOrEqual(String field, int value) {
            if (field == null || field.isEmpty())
                throw new IllegalArgumentException("Invalid [field] parameter");

            filterBuilder.append("(");
            filterBuilder.append(field);
            filterBuilder.append(" le ");
            filterBuilder.append("'");
            filterBuilder.append(String.valueOf(value));
            filterBuilder.append("'");
            filterBuilder.append(")");
            return this;
        }

        public Builder lessThan(String field, String value) {
            if (field == null || field.isEmpty())
                throw new IllegalArgumentException("Invalid [field] parameter");

            filterBuilder.append("(");
            filterBuilder.append(field);
            filterBuilder.append(" lt ");
            filterBuilder.append("'");
            filterBuilder.append(value);
            filterBuilder.append("'");
            filterBuilder.append(")");
            return this;
        }

        /**
         * Example: lessThan("count", 5) gives "(count lt '5')".
         */
        public Builder lessThan(String field, int value) {
            if (field == null || field.isEmpty())
                throw new IllegalArgumentException("Invalid [field] parameter");

            filterBuilder.append("(");
            filterBuilder.append(field);
            filterBuilder.append(" lt ");
            filterBuilder.append("'");
            filterBuilder.append(String.valueOf(value));
            filterBuilder.append("'");
            filterBuilder.append(")");
            return this;
        }

        /**
         * Groups comparisons, for example openBrackets().equal("a", 1).or().equal("b",
         * 2).closeBrackets() gives "((a eq '1') or (b eq '2'))".
         */
        public Builder openBrackets() {
            filterBuilder.append("(");
            return this;
        }

        public Builder closeBrackets() {
            filterBuilder.append(")");
            return this;
        }

    }
}
