/*
 * Console experiments with java.util.regex covering full matches, prefix matches, searching,
 * splitting, match positions and capture groups. main calls only isNumberWord, so each of the
 * other methods runs only when called from main. Several of them keep results in local variables
 * instead of printing them.
 */
package com.evtevio.mylibrary.test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class test {


    public static void main(String[] args){
        isNumberWord();
    }

    private static void testComplie(){
        Pattern p = Pattern.compile("\\w+");
        System.out.println(p.pattern());
        Matcher m = p.matcher("abc");
        // matches() needs the whole input to fit \w+, so this prints the pattern text \w+ and then
        // true for "abc".
        System.out.println(m.matches());
    }


    private static void testSplit(){
        String input = "我的QQ是:456456我的电话是:0532214我的邮箱是:aaa@aaa.com";
        Pattern p = Pattern.compile("\\d+");
        String[] split = p.split(input);
        for (String temp : split){
            System.out.println(temp);

        }
    }

    private static void testMatcher(){
        //matches()要把整个字符串匹配完
        boolean flag = Pattern.matches("\\d+","2223");
        // Pattern.matches compiles the pattern on every call; the results are true for "2223" and
        // false for "2223aa" and "22bb23".
        flag = Pattern.matches("\\d+","2223aa");
        flag = Pattern.matches("\\d+","22bb23");
    }

    private static void testMatcher2(){
        //matches()要把整个字符串匹配完
        Pattern pt = Pattern.compile("\\d+");
        Matcher m = pt.matcher("22bb23");
        boolean flag = m.matches();//不匹配
        m = pt.matcher("2223");
        flag = m.matches();//匹配
    }

    private static void testMatcher3(){
        //matches()要把整个字符串匹配完
        Matcher m = Pattern.compile("\\d+").matcher("2223");// 整个字符串匹配
        boolean flag = m.matches();//匹配

        flag = m.find();
        // lookingAt only needs the match to start at the beginning of the region, so "2223"
        // passes.
        flag = m.lookingAt();//匹配开头

        Pattern pt = Pattern.compile("\\d+");
        m = pt.matcher("22bb23");
        // "22bb23" passes because it begins with "22", while "aa2223" fails at its first
        // character.
        flag = m.lookingAt();//匹配开头
        m = pt.matcher("aa2223");
        flag = m.lookingAt();//不匹配开头
    }

    private static void testMatcher4(){


        Pattern pt = Pattern.compile("\\d+");
        Matcher m = pt.matcher("22bb23");
        // find looks for the pattern anywhere, giving true, true and true for the first three
        // inputs and false for "aabb".
        boolean flag = m.find();//匹配
        m = pt.matcher("aa2223");
        flag = m.find();// 能匹配出结果
        m = pt.matcher("aa2223bb");
        flag = m.find();//能匹配出结果
        m = pt.matcher("aabb");
        flag = m.find();//匹配不成功
    }

    private static void testMatcher5(){

        Matcher m = Pattern.compile("\\d+").matcher("aaa2223bb");
        boolean flag = m.find();
        // For "aaa2223bb" the match is "2223", so start is 3, end is 7 and group returns "2223".
        int start = m.start();//索引,inclusive
        int end = m.end(); //索引,exclusive
        String str = m.group();
    }

    private static void testMatcherGROUP(){

        // Two capture groups: group 1 is "aaa" spanning 0 to 3, and group 2 is "2223" spanning 3
        // to 7.
        Matcher m = Pattern.compile("([a-z]+)(\\d+)").matcher("aaa2223bb");
        boolean flag = m.find();
        int count = m.groupCount();//返回int，此匹配器模式中的捕获组数

        int  group_start_1 = m.start(1);
        int  group_start_2 = m.start(2);

        int  group_end_1 = m.end(1);
        int  group_end_2 = m.end(2);

        String s = m.group(1);
        s = m.group(2);

    }

    private static void testMatcher6(){
        String input = "我的QQ是:456456 我的电话是:0532214 我的邮箱是:aaa123@aaa.com";
        Pattern pt = Pattern.compile("\\d+");
        Matcher mm = pt.matcher(input);
        // Each find continues after the previous match, so this prints 456456, 0532214 and 123,
        // the last taken from aaa123.
        while(mm.find()){
            System.out.println(mm.group());
        }

        while(mm.find()){
            System.out.println(mm.group());
            int startIndex = mm.start();
            System.out.print("start:" + startIndex);
            int endIndex = mm.end();
            System.out.println(" end:" + endIndex);
        }

    }


    private static void check(){

        // The class covers the CJK Unified Ideographs range, so "123好啊" finds a match and "123bb"
        // does not.
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        System.out.println(p.matcher("123好啊").find());;
        System.out.println(p.matcher("123bb").find());;
    }


    private static void isNumberWord(){
        String regex = "^(\\w)+(\\.\\w+)*@(\\w)+((\\.\\w{2,3}){1,3})$";
        Pattern p = Pattern.compile(regex);
        System.out.println(p.matcher("10000000000").matches());
        System.out.println(p.matcher("12345678").matches());
        System.out.println(p.matcher("123456789012345678").matches());
        System.out.println(p.matcher("12345@qq.com").matches());
        System.out.println(p.matcher("12345@163.com").matches());
        System.out.println(p.matcher("12345@qq").matches());
    }

}
