/*
 * Groups standalone static helpers with a resolve method that always returns null. The helpers
 * interleave strings, extract bits, build date-time patterns, unwrap component holders, write
 * short identity strings and animate a text-field border stroke. The class keeps no fields, so no
 * helper depends on another.
 */
package app.events;

import androidx.compose.material3.TextFieldColors;

import app.lookup.ValueLookup;

import consent.ui.ComposableScopeEnd;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class MotionListener implements StringResolver, ValueLookup {

    // Interleaves the characters of both strings; the first may be at most one character longer.
    public static String interleave(String first, String second){
        // The length difference must be 0 or 1. For "ace" and "bd" the loop appends a, b, c, d, e
        // and gives "abcde", while a longer second string throws.
        if (first.length() - second.length() >= 0 && first.length() - second.length() <= 1) {
            StringBuilder builder = new StringBuilder(first.length() + second.length());

            for(int index = 0; index < first.length(); ++index) {
                builder.append(first.charAt(index));
                if (second.length() > index) {
                    builder.append(second.charAt(index));
                }
            }

            return builder.toString();
        } else {
            throw new IllegalArgumentException("Invalid input received");
        }
    }

   /**
    * Arithmetic shift then mask 31 keeps five bits, so the result is always 0 to 31. For value 992
    * and shift 5 it gives 31.
    */
   public static final int fiveBitsAt(int value, int shift) {
      return value >> shift & 31;
   }

    /**
     * Builds a US-locale pattern from date style 0 to 3 and time style 0 to 3. For (2, 3) it
     * yields "MMM d, yyyy h:mm a", and any other style throws.
     */
    public static SimpleDateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
      StringBuilder builder = new StringBuilder();
      String datePattern;
      if (dateStyle != 0) {
         if (dateStyle != 1) {
            if (dateStyle != 2) {
               if (dateStyle != 3) {
                  throw new IllegalArgumentException(ComposableScopeEnd.concat("Unknown DateFormat style: ", dateStyle));
               }

               datePattern = "M/d/yy";
            } else {
               datePattern = "MMM d, yyyy";
            }
         } else {
            datePattern = "MMMM d, yyyy";
         }
      } else {
         datePattern = "EEEE, MMMM d, yyyy";
      }

      builder = builder.append(datePattern).append(" ");
      String timePattern;
      // Time styles 0 and 1 both produce the pattern with a zone, "h:mm:ss a z".
      if (timeStyle != 0 && timeStyle != 1) {
         if (timeStyle != 2) {
            if (timeStyle != 3) {
               throw new IllegalArgumentException(ComposableScopeEnd.concat("Unknown DateFormat style: ", timeStyle));
            }

            timePattern = "h:mm a";
         } else {
            timePattern = "h:mm:ss a";
         }
      } else {
         timePattern = "h:mm:ss a z";
      }

      return new SimpleDateFormat(builder.append(timePattern).toString(), Locale.US);
   }

    // Unwraps nested component holders until one is itself a component.
    public static Object getComponent(Class type, Object holder) {
      // Recurses through generatedComponent() until a holder is a kf.a_2 instance. The cast to
      // type throws ClassCastException on a mismatch. A null holder throws NullPointerException at
      // getClass() in the message.
      if (holder instanceof kf.a_2) {
         return type.cast(holder);
      } else if (holder instanceof kf.b_2) {
         return getComponent(type, ((kf.b_2)holder).generatedComponent());
      } else {
         throw new IllegalStateException("Given component holder " + holder.getClass() + " does not implement " + kf.a_2.class + " or " + kf.b_2.class);
      }
   }

    public static void appendShortIdentity(Object object, StringBuilder builder) {
      String name;
      if (object == null) {
         builder.append("null");
      } else {
         String simpleName = object.getClass().getSimpleName();
         name = simpleName;
         // Anonymous classes have an empty simple name, so the name falls back to the text after
         // the last dot, such as "Outer$1". With no dot, or a dot at index 0, the full name is
         // kept.
         if (simpleName.length() <= 0) {
            String fullName = object.getClass().getName();
            int lastDot = fullName.lastIndexOf('.');
            name = fullName;
            if (lastDot > 0) {
               name = fullName.substring(lastDot + 1);
            }
         }

         builder.append(name);
         builder.append('{');
         builder.append(Integer.toHexString(System.identityHashCode(object)));
      }
   }

   /**
    * Picks a border color and width from the enabled, error and focus state. When enabled, both
    * animate toward their target; when disabled, both are held fixed. The two are then combined
    * into one returned state.
    */
   public static final P0.q0_2 animateBorderStroke(boolean enabled, boolean isError, v0.n_2 interactionSource, TextFieldColors colors, float focusedWidth, float unfocusedWidth, P0.l_2 composer, int changed) {
      composer.e(-1633063017);
      P0.z1_2 focusedForWidth = v0.i_2.a(interactionSource, composer, changed >> 6 & 14);
      colors.getClass();
      composer.e(-1877482635);
      // Only the 896 term survives the shift and mask, so this equals changed >> 6 & 14, the same
      // value used above.
      P0.z1_2 focusedForColor = v0.i_2.a(interactionSource, composer, (changed & 7168 | (changed & 14 | changed & 112 | changed & 896)) >> 6 & 14);
      long color;
      // Priority is disabled, then error, then focused, then unfocused.
      if (!enabled) {
         color = colors.n;
      } else if (isError) {
         color = colors.o;
      } else if ((Boolean)focusedForColor.getValue()) {
         color = colors.l;
      } else {
         color = colors.m;
      }

      P0.z1_2 colorState;
      if (enabled) {
         composer.e(715804770);
         colorState = q0.q0_2.a(color, r0.m_2.d(150, 0, null, 6), null, composer, 48, 12);
         composer.H();
      } else {
         composer.e(715804875);
         colorState = P0.i_2.m(new h1.U_2(color), composer);
         composer.H();
      }

      composer.H();
      float targetWidth;
      if ((Boolean)focusedForWidth.getValue()) {
         targetWidth = focusedWidth;
      } else {
         targetWidth = unfocusedWidth;
      }

      P0.z1_2 widthState;
      if (enabled) {
         composer.e(-1927721478);
         widthState = r0.g_2.a(targetWidth, r0.m_2.d(150, 0, null, 6), null, composer, 48, 12);
         composer.H();
      } else {
         composer.e(-1927721380);
         // A disabled field always uses unfocusedWidth, whatever the focus, so targetWidth is
         // ignored on this branch.
         widthState = P0.i_2.m(new S1.g_2(unfocusedWidth), composer);
         composer.H();
      }

      // Wraps the current width value and a value built from the current color into one object,
      // passed to P0.i_2.m.
      P0.q0_2 strokeState = P0.i_2.m(new s0.p_2(((S1.g_2)widthState.getValue()).x, new h1.K0_2(((h1.U_2)colorState.getValue()).a_5)), composer);
      composer.H();
      return strokeState;
   }

   @Override
   public String resolve(String first, String second) {
      // Always returns null, whatever strings are passed.
      return null;
   }
}
