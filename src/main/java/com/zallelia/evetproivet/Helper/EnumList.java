/*
 * Defines three status constants, each carrying a fixed integer code in Value.
 */
package com.zallelia.evetproivet.Helper;

public class EnumList {

    public enum Status {
        Success(1),
        Failed(2),
        Exception(3)
        ;

        public final int Value;

        Status(int value)
        {
            this.Value = value;
        }
    }
}
