package com.cs.bd.commerce.util;

/**
 * The MoPub SDK's config, known by its name.
 */
public final class MopubConfig {
   /**
    * The name is kept as given. A null name is not rejected.
    */
   public final String name;

   public MopubConfig(String name) {
      this.name = name;
   }
}
