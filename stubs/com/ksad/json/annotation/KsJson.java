// Stand-in for the Kuaishou ad SDK's JSON model annotation (com.ksad.json.annotation).
package com.ksad.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface KsJson {
}
