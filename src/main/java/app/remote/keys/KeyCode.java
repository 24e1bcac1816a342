/*
 * Maps remote-control button names to int key codes, which getKeyCode returns; the last five take
 * theirs from KeyEvent constants. Several codes are shared: Enter and Return are both 66, TvInput
 * and Input are both 178, Tv and TvAnalog are both 170, and the Cursor entries and DpadCenter
 * repeat the Up, Down, Left, Right and Confirm codes. As a result, one code can belong to more
 * than one constant.
 */
package app.remote.keys;

import android.view.KeyEvent;

public enum KeyCode {
  Num1(145),
  Num2(146),
  Num3(147),
  Num4(148),
  Num5(149),
  Num6(150),
  Num7(151),
  Num8(152),
  Num9(153),
  Num0(144),
  Enter(66),
  ChannelUp(166),
  ChannelDown(167),
  VolumeUp(24),
  VolumeDown(25),
  Mute(164),
  TvPower(26),
  Tv(170),
  TvInput(178),
  Menu(82),
  Guide(172),
  Input(178),
  Sleep(223),
  Right(22),
  Left(21),
  Up(19),
  Down(20),
  Confirm(23),
  Allapps(284),
  TvAnalog(170),
  Home(3),
  Exit(4),
  Stop(86),
  Pause(127),
  Play(126),
  Rewind(89),
  Forward(90),
  Rec(130),
  Return(66),
  Prev(88),
  Next(87),
  DpadCenter(KeyEvent.KEYCODE_DPAD_CENTER),
  CursorUp(KeyEvent.KEYCODE_DPAD_UP),
  CursorDown(KeyEvent.KEYCODE_DPAD_DOWN),
  CursorLeft(KeyEvent.KEYCODE_DPAD_LEFT),
  CursorRight(KeyEvent.KEYCODE_DPAD_RIGHT);

  private final int keyCode;

  KeyCode(int keyCode) {
    this.keyCode = keyCode;
  }

  public int getKeyCode() {
    return keyCode;
  }
}
