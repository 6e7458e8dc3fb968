/*
 * One class implements many unrelated callback interfaces, and the byte tag given to the
 * constructor matters only in get() and toString(); every other method behaves the same for all
 * tags. Two Compose functions share a remembered-slot pattern: iconContent loads a Drawable from
 * an Icon using the composition's Context and hands it to drawableContent. Both store a restart
 * object in the current scope that holds the same arguments. The remaining methods are small
 * adapters: bytes to InputStream, encoder registration, flexible-type creation, resource wrapping
 * and opening a link in an activity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TaggedHandler implements lu2, nob, sz6, h15, guc, zoe, bta, gc1, pb1, jw2, Provider, bnb, q26, ex2, ina 
{
   public static TaggedHandler instance;
   public static final TaggedHandler TAG_1 = new TaggedHandler((byte) 1);
   public static final TaggedHandler TAG_2 = new TaggedHandler((byte) 2);
   public static final TaggedHandler TAG_3 = new TaggedHandler((byte) 3);
   public static final TaggedHandler TAG_4 = new TaggedHandler((byte) 4);
   public static final TaggedHandler TAG_5 = new TaggedHandler((byte) 5);
   /**
    * Its toString() gives NeverEqualPolicy, and equivalent() returns false for every pair, so two
    * values never count as equal under it.
    */
   public static final TaggedHandler NEVER_EQUAL_POLICY = new TaggedHandler((byte) 6);
   public static final TaggedHandler TAG_7 = new TaggedHandler((byte) 7);
   public static final snb TAG_14 = new snb((byte) 14);
   public static final snb TAG_15 = new snb((byte) 15);
   public static final snb TAG_16 = new snb((byte) 16);
   public static final snb TAG_17 = new snb((byte) 17);
   public static final TaggedHandler TAG_9 = new TaggedHandler((byte) 9);
   public static final TaggedHandler TAG_10 = new TaggedHandler((byte) 10);
   /**
    * Selects the branch in get() and toString(); tags 6 and 15 have fixed names there, and 11 and
    * 18 build objects in get().
    */
   public final byte tag;

   public TaggedHandler(byte tag) {
      this.tag = tag;
   }

   @Override
   public final Class getDataClass() {
      return InputStream.class;
   }

   public final void drawableContent(final Drawable drawable, final hi5 composer, final int changed) {
      composer.b0(257732500);
      // Bit 4 marks a drawable that composer.h reports as changed and bit 2 one that is not, ORed
      // into the caller's bits. With changed 0 and an unchanged drawable, dirty is 2, (2 & 3) ==
      // 2, and P gets false as its second argument.
      final int dirty = (composer.h(drawable) ? 4 : 2) | changed;
      if (composer.P(dirty & 1, (dirty & 3) != 2)) {
         final ru8 modifier = androidx.compose.foundation.layout.b.j(ou8.a, cq2.e);
         final boolean drawableChanged = composer.h(drawable);
         Object remembered = composer.M();
         // The x6c is rebuilt only when the drawable changed or the slot still holds tg2.a;
         // otherwise the one stored by k0 on an earlier pass is reused.
         if (drawableChanged || remembered == tg2.a) {
            remembered = new x6c(drawable, (byte) 18);
            composer.k0(remembered);
         }
         g51.a(yjf.b(modifier, (Function1) remembered), composer, 0);
      } else {
         composer.S();
      }
      final qbb scope = composer.s();
      if (scope != null) {
         // The iq7 keeps changed, this and drawable, the same arguments this call received.
         scope.d = new iq7((byte) 10, changed, this, drawable);
      }
   }

   @Override
   public final void report(final int code, final Serializable value) {
   }

   @Override
   public final Object convert(final byte[] bytes) {
      // ByteArrayInputStream reads the given array without copying it, so later writes to bytes
      // show up in the stream.
      return new ByteArrayInputStream(bytes);
   }

   @Override
   public final Object fromRow(final dx2 error) {
      try {
         // Rethrows error unchanged through sneakyThrow, so this method never returns; a null
         // error makes the throw raise NullPointerException instead.
         throw error;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void logError(final String message) {
      fca.j(fca.a, message, 6);
   }

   @Override
   public final void clear() {
   }

   @Override
   public final Object get() {
      Object result;
      // Tags 11 and 18 build a new object on every call. Every other tag, including all
      // TaggedHandler constants declared above, returns v2c.d cast to int and boxed.
      switch (this.tag) {
         case 11:
            result = new ReactLogger(Build.VERSION.SDK_INT, (byte) 2, false);
            break;
         case 18:
            final f2c timeSource = o2c.b;
            zyg.b(timeSource);
            result = new zud(10L, TimeUnit.SECONDS, timeSource);
            break;
         default:
            result = (int) v2c.d;
      }

      return result;
   }

   @Override
   public final xob getReturnType() {
      return xob.UNKNOWN;
   }

   public final void iconContent(final Icon icon, final hi5 composer, final int changed) {
      composer.b0(2116504409);
      // Here the test masks with 0x13 (19) and compares with 18. With changed 16 and an unchanged
      // icon, dirty is 18, 18 & 19 == 18 and P gets false. With changed 0, dirty 2 gives 2 & 19 ==
      // 2 and P gets true.
      final int dirty = (composer.h(icon) ? 4 : 2) | changed;
      qbb scope;
      okd restart;
      if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
         final Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
         // The | instead of || makes both composer.f checks run on every pass, not only until the
         // first one reports a change.
         final boolean invalid = composer.f(icon) | composer.f(context);
         Object remembered = composer.M();
         if (invalid || remembered == tg2.a) {
            // The Drawable is loaded again only when icon or context changed or the slot holds
            // tg2.a; loadDrawable may return null, and that null is stored as well.
            remembered = icon.loadDrawable(context);
            composer.k0(remembered);
         }
         final Drawable drawable = (Drawable) remembered;
         // With no Drawable nothing is drawn, and the scope gets the okd with byte 0 before the
         // early return, so the byte 1 restart at the end is not set.
         if (drawable == null) {
            scope = composer.s();
            if (scope != null) {
               restart = new okd(this, icon, changed, (byte) 0);
               scope.d = restart;
            }
            return;
         }
         drawableContent(drawable, composer, 48);
      } else {
         composer.S();
      }
      scope = composer.s();
      if (scope == null) {
         return;
      }
      restart = new okd(this, icon, changed, (byte) 1);
      scope.d = restart;
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }

   /**
    * Any resource that is not a knb fails the cast with ClassCastException.
    */
   @Override
   public final Object closeResource(final Object resource) {
      ((knb) resource).close();
      return Unit.INSTANCE;
   }

   @Override
   public final boolean equivalent(final Object first, final Object second) {
      return false;
   }

   @Override
   public final Object enumName(final Object value) {
      // A non-Enum value fails the cast with ClassCastException, while null passes through and
      // yields null.
      final Enum entry = (Enum) value;
      Object name;
      if (entry != null) {
         name = a6g.q(entry);
      } else {
         name = null;
      }

      return name;
   }

   @Override
   public final void handleLink(final View view, final String link) {
   }

   @Override
   public final ph7 createFlexibleType(final jra proto, final String flexibleId, final koc lowerBound, final koc upperBound) {
      // Any id other than kotlin.jvm.PlatformType yields an error type built from the id and both
      // bounds as strings; a null flexibleId throws NullPointerException here.
      if (!flexibleId.equals("kotlin.jvm.PlatformType")) {
         final String[] arguments = {flexibleId, lowerBound.toString(), upperBound.toString()};
         return ff4.c(ef4.ERROR_FLEXIBLE_TYPE, arguments);
      }
      // When proto.l(m77.g) holds, an e2b over the two bounds is built and rh7.a.b is called with
      // the same bounds before it is returned; otherwise teg.a combines them.
      if (proto.l(m77.g)) {
         final e2b rawType = new e2b(lowerBound, upperBound, 0);
         rh7.a.b(lowerBound, upperBound);
         return rawType;
      }
      return teg.a(lowerBound, upperBound);
   }

   // Registers the encoder for each message type.
   public final void configure(final ja4 config) {
      // Each class is paired with the shared a instance of another class. This method only calls
      // config.g, so what a repeated class does is decided by ja4.
      config.g(qjg.class, hzf.a);
      config.g(xsg.class, k9g.a);
      config.g(vjg.class, lzf.a);
      config.g(rkg.class, tzf.a);
      config.g(ikg.class, pzf.a);
      config.g(nkg.class, xzf.a);
      config.g(hfg.class, uvf.a);
      config.g(dfg.class, qvf.a);
      config.g(xhg.class, iyf.a);
      config.g(urg.class, z7g.a);
      config.g(zeg.class, nvf.a);
      config.g(teg.class, kvf.a);
      config.g(fmg.class, p1g.a);
      config.g(xvg.class, mxf.a);
      config.g(khg.class, xxf.a);
      config.g(ygg.class, ixf.a);
      config.g(jmg.class, u1g.a);
      config.g(irg.class, m7g.a);
      config.g(mrg.class, q7g.a);
      config.g(erg.class, h7g.a);
      config.g(jlg.class, p0g.a);
      config.g(tvg.class, usf.a);
      config.g(olg.class, t0g.a);
      config.g(sng.class, y2g.a);
      config.g(fog.class, n3g.a);
      config.g(bog.class, i3g.a);
      config.g(xng.class, d3g.a);
      config.g(rpg.class, d5g.a);
      config.g(vpg.class, i5g.a);
      config.g(dqg.class, w5g.a);
      config.g(zpg.class, r5g.a);
      config.g(flg.class, m0g.a);
      config.g(hqg.class, b6g.a);
      config.g(kqg.class, h6g.a);
      config.g(oqg.class, n6g.a);
      config.g(sqg.class, r6g.a);
      config.g(arg.class, x6g.a);
      config.g(wqg.class, d7g.a);
      config.g(npg.class, i4g.a);
      config.g(yig.class, zyf.a);
      config.g(fpg.class, t4g.a);
      config.g(dpg.class, n4g.a);
      config.g(jpg.class, z4g.a);
      config.g(qrg.class, v7g.a);
      config.g(vtg.class, rag.a);
      config.g(qcg.class, ttf.a);
      config.g(fcg.class, otf.a);
      config.g(acg.class, ktf.a);
      config.g(kcg.class, rtf.a);
      config.g(adg.class, buf.a);
      config.g(vcg.class, xtf.a);
      config.g(fdg.class, euf.a);
      config.g(ldg.class, huf.a);
      config.g(qdg.class, luf.a);
      config.g(wdg.class, ouf.a);
      config.g(aeg.class, tuf.a);
      config.g(qmf.class, dsf.a);
      config.g(ymf.class, msf.a);
      config.g(umf.class, isf.a);
      config.g(qig.class, syf.a);
      config.g(lfg.class, yvf.a);
      config.g(vif.class, gnf.a);
      config.g(sif.class, lnf.a);
      config.g(qgg.class, twf.a);
      config.g(sx5.class, pnf.a);
      config.g(zif.class, snf.a);
      config.g(yjf.class, bpf.a);
      config.g(vjf.class, fpf.a);
      config.g(jjf.class, wnf.a);
      config.g(fjf.class, aof.a);
      config.g(dlf.class, aqf.a);
      config.g(alf.class, eqf.a);
      config.g(qlf.class, qqf.a);
      config.g(olf.class, uqf.a);
      config.g(mmf.class, trf.a);
      config.g(imf.class, yrf.a);
      config.g(bme.class, zqf.a);
      config.g(ulf.class, drf.a);
      config.g(dmf.class, jrf.a);
      config.g(zlf.class, nrf.a);
      config.g(avg.class, m8g.a);
      config.g(ztg.class, bwf.a);
      config.g(pug.class, j0g.a);
      config.g(lug.class, g0g.a);
      config.g(dug.class, pxf.a);
      config.g(wug.class, j8g.a);
      config.g(tug.class, e8g.a);
      config.g(evg.class, q8g.a);
      config.g(hug.class, myf.a);
      config.g(pvg.class, abg.a);
      config.g(lvg.class, fbg.a);
      config.g(hvg.class, vag.a);
      config.g(yrg.class, w8g.a);
      config.g(mig.class, pyf.a);
      config.g(djg.class, dzf.a);
      config.g(vbg.class, xsf.a);
      config.g(ohg.class, byf.a);
      config.g(uig.class, vyf.a);
      config.g(ugg.class, xwf.a);
      config.g(cgg.class, iwf.a);
      config.g(igg.class, lwf.a);
      config.g(yfg.class, ewf.a);
      config.g(mgg.class, pwf.a);
      config.g(alg.class, d0g.a);
      config.g(wkg.class, a0g.a);
      config.g(oif.class, cnf.a);
      config.g(jtg.class, y9g.a);
      config.g(rtg.class, gag.a);
      config.g(ntg.class, bag.a);
      config.g(pbg.class, psf.a);
      config.g(peg.class, gvf.a);
      config.g(leg.class, cvf.a);
      config.g(feg.class, yuf.a);
      config.g(slg.class, e1g.a);
      config.g(bmg.class, l1g.a);
      config.g(xlg.class, h1g.a);
      config.g(rjf.class, rof.a);
      config.g(njf.class, vof.a);
      config.g(omg.class, x1g.a);
      config.g(ca8.class, j2g.a);
      config.g(smg.class, c2g.a);
      config.g(xmg.class, f2g.a);
      config.g(okf.class, ipf.a);
      config.g(mkf.class, mpf.a);
      config.g(gsg.class, f9g.a);
      config.g(csg.class, a9g.a);
      config.g(btg.class, o9g.a);
      config.g(ftg.class, t9g.a);
      config.g(jog.class, s3g.a);
      config.g(zog.class, e4g.a);
      config.g(nog.class, v3g.a);
      config.g(vog.class, y3g.a);
      config.g(klf.class, jqf.a);
      config.g(ilf.class, mqf.a);
      config.g(thg.class, eyf.a);
      config.g(bhg.class, txf.a);
      config.g(eng.class, m2g.a);
      config.g(nng.class, u2g.a);
      config.g(jng.class, q2g.a);
      config.g(wkf.class, rpf.a);
      config.g(rkf.class, upf.a);
   }

   public final int mapLevel(final int all) {
      // Only 7 maps to 6; every other value, including 6 itself, maps to 3.
      return all == 7 ? 6 : 3;
   }

   @Override
   public Object getClassName(final r47 var1, final float var2) {
      return i57.b(var1, var2);
   }

   @Override
   public final fmb wrapResource(final fmb resource, final ou9 options) {
      final xe5 value = (xe5) resource.get();
      // If options.c returns null, unboxing it to boolean throws NullPointerException.
      final boolean flag = (Boolean) options.c(ls.d);
      fmb result;
      // The runtime class of value picks one of four wrapper classes, tested in this order with
      // the first match winning. Each wrapper gets i false and k set to the option, and ge5
      // receives it twice plus the branch's byte, 0 to 3. Any other class yields null.
      if (value instanceof s) {
         ae5 wrapper = new t((s) value);
         wrapper.i = false;
         wrapper.k = flag;
         result = new ge5(wrapper, wrapper, (byte) 0);
      } else if (value instanceof p0f) {
         ae5 wrapper = new q0f((p0f) value);
         wrapper.i = false;
         wrapper.k = flag;
         result = new ge5(wrapper, wrapper, (byte) 1);
      } else if (value instanceof sl5) {
         ae5 wrapper = new tl5((sl5) value);
         wrapper.i = false;
         wrapper.k = flag;
         result = new ge5(wrapper, wrapper, (byte) 2);
      } else if (value instanceof y) {
         ae5 wrapper = new z((y) value);
         wrapper.i = false;
         wrapper.k = flag;
         result = new ge5(wrapper, wrapper, (byte) 3);
      } else {
         result = null;
      }

      return result;
   }

   public void resolve(final View view, final String link) {
      final Uri parsed = Uri.parse(link);
      Uri uri = parsed;
      // getScheme is null when the link has no scheme part; TextUtils.isEmpty treats null and
      // empty alike, and such a link gets the https scheme.
      if (TextUtils.isEmpty(parsed.getScheme())) {
         uri = parsed.buildUpon().scheme("https").build();
      }

      final Context context = view.getContext();
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      intent.putExtra("com.android.browser.application_id", context.getPackageName());

      try {
         context.startActivity(intent);
      } catch (final ActivityNotFoundException e) {
         u72.q("Actvity was not found for the link: '", link, "'", "LinkResolverDef");
      }

   }

   @Override
   public String toString() {
      String name;
      switch (this.tag) {
         case 6:
            name = "NeverEqualPolicy";
            break;
         case 15:
            name = "Empty";
            break;
         default:
            name = super.toString();
      }

      return name;
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      // The cast to T is erased at runtime, so thrown leaves as it is, whatever its type. The
      // RuntimeException return type is never produced; it only lets callers write throw
      // sneakyThrow(...) so the compiler sees the path end.
      throw (T) thrown;
   }
}
