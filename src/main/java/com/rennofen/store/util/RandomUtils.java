/*
 * Produces uniform random integers within an inclusive range.
 */
package com.rennofen.store.util;

import java.util.Random;

public class RandomUtils {
	public static int randomInRange(double probability, int min, int max) {
		int limit = 0; 
		if (probability < 0.5) {
			limit = -1;
		} else if (probability == 0.5) {
			limit = 0;
		} else {
			limit = 1;
		}
		
		// Both bounds are inclusive: for 15 to 75 the range is 61, nextInt yields 0 to 60, and
		// adding min gives 15 to 75. A max below min makes nextInt throw.
		int range = (max - min) + 1;
		Random rd = new Random();
		int sample = rd.nextInt(range);
		
		return sample + min;
	}
	
	public static void printRandomSamples(String[] args) {
		double prob = Math.random();
		for (int i = 0; i < 1000; i++) {
			int rnd = RandomUtils.randomInRange(0.6, 15, 75);
			System.out.println(rnd);
		}
	}
}
