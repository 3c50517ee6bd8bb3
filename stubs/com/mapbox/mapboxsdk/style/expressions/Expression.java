// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.style.expressions): a style expression, an
// operator with its arguments; a Stop pairs an input value with an output value.
package com.mapbox.mapboxsdk.style.expressions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Expression {

    private final String operator;
    private final List<Object> arguments;

    protected Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = Arrays.asList(arguments);
    }

    public static Expression literal(String value) {
        return new Expression("literal", value);
    }

    /** Reads a property of the feature being drawn. */
    public static Expression get(String key) {
        return new Expression("get", key);
    }

    /** The output of the first stop whose input equals the input's value, else the fallback. */
    public static Expression match(Expression input, Expression defaultOutput, Stop... stops) {
        List<Object> arguments = new ArrayList<>();
        arguments.add(input);
        for (Stop stop : stops) {
            arguments.add(stop.input);
            arguments.add(stop.output);
        }
        arguments.add(defaultOutput);
        return new Expression("match", arguments.toArray());
    }

    public static Stop stop(Object input, Object output) {
        return new Stop(input, output);
    }

    public static class Stop {
        private final Object input;
        private final Object output;

        public Stop(Object input, Object output) {
            this.input = input;
            this.output = output;
        }

        @Override
        public String toString() {
            return "[" + input + ", " + output + "]";
        }
    }
}
