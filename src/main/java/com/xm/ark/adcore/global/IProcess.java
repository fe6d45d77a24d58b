/*
 * Exposes one shared set of three process names, filled by an anonymous HashSet initializer. The
 * field is implicitly static and final, but the set itself stays mutable.
 */
package com.xm.ark.adcore.global;

import java.util.HashSet;
import java.util.Set;

import unnamed.StringDecoder;

public interface IProcess {
    Set<String> processNames = new HashSet<String>() {
        {
            this.add(StringDecoder.decode(""));
            this.add(StringDecoder.decode(""));
            this.add(StringDecoder.decode(""));
        }
    };
}
