/*
 * Handles the reader's cached peek code. A reader of type h is passed to its o() method. For any
 * other reader, peek codes 13, 12 and 14 are rewritten to 9, 8 and 10. Any other code throws
 * IllegalStateException.
 */
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.a.h;
import com.google.gson.jpush.internal.u_2;

final class b extends u_2
{
  /**
   * Four strings decoded once at class load and used only to build the exception message.
   */
  private static final String[] z;

  static
  {
    String[] strings = new String[4];
    strings[0] = decode("");
    strings[1] = decode("");
    strings[2] = decode("");
    strings[3] = decode("");
    z = strings;
  }

  // XOR each character with a repeating five-value key
  private static String decode(String s)
  {
    char[] chars = s.toCharArray();
    int index = 0;
    do
    {
      int key;
      switch (index % 5)
      {
      case 0:
        key = 84;
        break;
      case 1:
        key = 111;
        break;
      case 2:
        key = 27;
        break;
      case 3:
        key = 11;
        break;
      default:
        key = 63;
      }
      chars[index] = (char)(key ^ chars[index]);
      index++;
    } while (index < chars.length);
    return new String(chars).intern();
  }

  @Override
  public final void a(a_2 reader)
  {
    if ((reader instanceof h))
    {
      ((h)reader).o();
      return;
    }
    int peeked = reader.i;
    // A cached value of zero is replaced by the result of access$1800 before the codes are
    // compared.
    if (peeked == 0)
      peeked = a_2.access$1800(reader);
    if (peeked == 13)
    {
      reader.i = 9;
      return;
    }
    if (peeked == 12)
    {
      reader.i = 8;
      return;
    }
    if (peeked == 14)
    {
      reader.i = 10;
      return;
    }
    // The message places the z entries between the values from f(), access$1900, u() and q().
    throw new IllegalStateException(z[1] + reader.f() + z[0] + a_2.access$1900(reader) + z[2] + reader.u() + z[3] + reader.q());
  }
}
