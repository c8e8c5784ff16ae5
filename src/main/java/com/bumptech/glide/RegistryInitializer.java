/*
 * Builds the Glide registry on demand through RegistryFactory, wrapping the build in a tracing
 * section and failing fast if the build calls back into this same supplier before it finishes.
 */
package com.bumptech.glide;

import android.os.Trace;

import java.util.ArrayList;
import java.util.List;

public final class RegistryInitializer implements com.bumptech.glide.util.GlideSupplier {
   final Glide glide;
   private boolean isInitializing;
   final module.AppGlideModule annotationGeneratedModule;
   final List manifestModules;

   public RegistryInitializer(Glide glide, ArrayList manifestModules, module.AppGlideModule annotationGeneratedModule) {
      this.glide = glide;
      this.manifestModules = manifestModules;
      this.annotationGeneratedModule = annotationGeneratedModule;
   }

   @Override
   public final Object get() {
      // A call that arrives while createRegistry is still running on this instance means the build
      // has re-entered get, so it throws rather than recursing.
      if (this.isInitializing) {
         throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
      } else {
         androidx.tracing.Trace.beginSection("Glide registry");
         this.isInitializing = true;

         Object registry;
         try {
            registry = RegistryFactory.createRegistry(this.glide, this.manifestModules);
         } finally {
            // The flag is reset in finally, so a build that throws leaves the supplier callable
            // again and the trace section is still closed.
            this.isInitializing = false;
            Trace.endSection();
         }

         return registry;
      }
   }
}
