/*
 * Removes the head of a list whenever an index loop meets true, then prints what is left.
 */
package com.evtevio.mylibrary.test;

import java.util.ArrayList;
import java.util.List;

public class test2 {
    public static void main(String[] args){


        List<Boolean> a = new ArrayList<>();
        a.add(false);
        a.add(true);
        a.add(false);
        a.add(false);

        // For [false,true,false,false]: index 1 is true and removes the head, leaving
        // [true,false,false]. Index 2 is false, so true, false, false are printed.
        for(int i=0; i<a.size();i++) {
            if (a.get(i))
                a.remove(0);
        }
        for (boolean b: a){

            System.out.println("args = [ "+b+" ]");
        }

    }

}
