package me.Caesar2011.GuestSpawn.Library;

import org.bukkit.ChatColor;

public class ColorOperations {
	private static String seperator = "&";
	/**
	 * Parallel to colors: the character at index i maps to colors[i], so "&a" is index 10, GREEN.
	 * Keep both in the same order.
	 */
	private static String strings = "0123456789abcdef";
	private static ChatColor[] colors = new ChatColor[] {ChatColor.BLACK, ChatColor.DARK_BLUE, ChatColor.DARK_GREEN, ChatColor.DARK_AQUA,
		ChatColor.DARK_RED, ChatColor.DARK_PURPLE, ChatColor.GOLD, ChatColor.GRAY, ChatColor.DARK_GRAY, ChatColor.BLUE, ChatColor.GREEN,
		ChatColor.AQUA, ChatColor.RED, ChatColor.LIGHT_PURPLE, ChatColor.YELLOW, ChatColor.WHITE};

	/**
	 * Converts a color code like "&a" into its {@link ChatColor}, or null if it is no valid code.
	 */
	public static ChatColor getChatColor(String code) {
		// Anything other than "&" plus one character gives null. Matching is case-sensitive, so
		// "&A" is null too.
		if(code.length() == 2 && code.substring(0, 1).equals(seperator)) {
			char c = code.charAt(1);
			
			for(int i = 0; i < strings.length(); i++) {
				if(c == strings.charAt(i))
					return colors[i];
			}
		} else return null;
		
		return null;
	}
}
