/*
 * Builds a string of "first/second" pairs from a set of e_2 entries once, at construction. Each
 * call to a() then adds the entries currently returned by the held d_2. For example, entries
 * giving (x, 1) and (y, 2) produce "x/1 y/2", in the order the set iterates. An empty set gives
 * "". The static b() wires this class's component to b_2's factory.
 */
package com.google.firebase.e;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements g_2 {
   private final String a;
   private final d_2 b;

   c_2(Set<e_2> set, d_2 heartBeatInfo) {
      this.a = a(set);
      this.b = heartBeatInfo;
   }

   // Joins the entries as "first/second" pairs separated by spaces.
   private static String a(Set<e_2> set) {
      StringBuilder versionString = new StringBuilder();
      Iterator<e_2> iterator = set.iterator();

      while (iterator.hasNext()) {
         e_2 libraryVersion = iterator.next();
         versionString.append(libraryVersion.a());
         versionString.append('/');
         versionString.append(libraryVersion.b());
         if (iterator.hasNext()) {
            versionString.append(' ');
         }
      }

      return versionString.toString();
   }

   public static Component<g_2> b() {
      return Component.a(g_2.class)
         .add(Dependency.c(e_2.class))
         .factory(b_2.a())
         .build();
   }

   @Override
   public String a() {
      // With no extra entries, the cached string is returned. Otherwise the cached string, a space
      // and the newly joined entries are returned, for example "x/1 z/3".
      if (this.b.b().isEmpty()) {
         return this.a;
      } else {
         return this.a + ' ' + a(this.b.b());
      }
   }
}
