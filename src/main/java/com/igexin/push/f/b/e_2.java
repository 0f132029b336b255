/*
 * Singleton built lazily by g(), which passes 3600000 to its base. a() calls C() on core.a.f_2. It
 * then calls a(3600000, MILLISECONDS) if any g_2 flag check or either f_2 check fails, or
 * a(1800000, MILLISECONDS) after the connection status check otherwise. h() calls a with a delay
 * read through core.f_2.
 */
package com.igexin.push.f.b;

import com.igexin.push.a.j;
import com.igexin.push.core.g_2;

import java.util.concurrent.TimeUnit;

public class e_2 extends f_2 {
   private static final String a = j.a;
   private static e_2 b = null;

   @Override
   protected void a() {
      com.igexin.push.core.a.f_2.a().C();
      boolean suspended = com.igexin.push.core.a.f_2.a().a(System.currentTimeMillis());
      boolean networkAvailable = com.igexin.push.core.a.f_2.a().n();
      if(!g_2.k_2 || !g_2.l || !g_2.m_2 || g_2.o || suspended || !networkAvailable || g_2.o) {
         this.a(3600000L, TimeUnit.MILLISECONDS);
      } else {
         int connStatus = com.igexin.push.core.f_2.a().h().d();
         // Only status 0 submits a new a_2 to d_2 and calls d(); status 1 and any other value go
         // straight to the 1800000 ms call.
         if(connStatus != 1) {
            if(connStatus == 0) {
               com.igexin.a.a.b.d_2.c().a(new com.igexin.push.d.b.a_2());
               com.igexin.a.a.b.d_2.c().d();
            }
         }

         this.a(1800000L, TimeUnit.MILLISECONDS);
      }

   }

   @Override
   public final int b() {
      return -2147483641;
   }

   public static e_2 g() {
      if(b == null) {
         b = new e_2();
      }

      return b;
   }

   @Override
   public void d() {
   }

   private e_2() {
      super(3600000L);
      super.A = true;
   }

   @Override
   public void c() {
      super.c();
   }

   public void h() {
      this.a(com.igexin.push.core.f_2.a().f().c(), TimeUnit.MILLISECONDS);
   }
}
