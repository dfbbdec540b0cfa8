/*
 * Holds one parsed XML document per instance and turns its elements into XmlElement objects for
 * subclasses that locate an install path. A caller first fills the document through
 * readXmlDocument, either from a file or from the stream that removeDoctypeElement returns, and
 * then calls search. getInstallPath checks and rewrites a two-entry parameter array (rule file
 * path, product name) and passes the existing file to the subclass. The document and builder
 * belong to the instance, while counter is static and shared by all instances.
 */
package com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers.xml;

import com.nokia.phone.tool.ncf.base.util.NCFCoreResources;
import com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers.AutoDetectionException;
import com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers.IAutoDetection;
import com.nokia.phone.tool.ncf.core.autoconfig.detect.checkers.IllegalParameterException;
import com.nokia.phone.tool.ncf.core.product.data.Product;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public abstract class XmlParserBase implements IAutoDetection {

  private DocumentBuilderFactory factory;
  private DocumentBuilder documentBuilder;
  private Document document;
  protected final String label=decodeString("");

  /**
   * The builder is created once and reused by every readXmlDocument call; if creation fails,
   * documentBuilder stays null and a later parse has no builder to work with.
   */
  public XmlParserBase(){
    factory=DocumentBuilderFactory.newInstance();
    try{
      // external entities are not resolved while parsing
      factory.setFeature("http://xml.org/sax/features/external-general-entities",false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
    }catch(ParserConfigurationException ex){
      // a parser without these features keeps its defaults
    }
    try{
      documentBuilder=factory.newDocumentBuilder();
    }catch(ParserConfigurationException ex){
      System.out.println(decodeString("")+ex.getMessage());
    }
  }


  /**
   * Returns null when the rewritten path does not exist; any exception from the subclass method is
   * rethrown as IllegalParameterException.
   */
  public String getInstallPath(String[] paramStr) throws IllegalParameterException, IOException, AutoDetectionException{
    String result=null;
    // validateParams may replace paramStr[0] in place, so the File below is built from the
    // rewritten path.
    validateParams(paramStr);

    File installFile=new File(paramStr[0]);
    if(!installFile.exists())
      return result;

    try{
      result=getInstallPath(installFile,paramStr[1]);
    }catch(Exception ex){
      throw new IllegalParameterException(decodeString(""));
    }
    return result;
  }

  /**
   * Called only with a file that existed at check time, plus the product name from the second
   * parameter.
   */
  public abstract String getInstallPath(File installFile, String productName) throws Exception;

  /**
   * Requires exactly two non-null entries and writes into the caller's array; when the drive
   * marker occurs, the marker and all text before it are replaced by the install drive.
   */
  protected void validateParams(String[] paramStr) throws IllegalParameterException,IOException {
    if ((paramStr == null) || (paramStr.length != 2)||(paramStr[0]==null)||(paramStr[1]==null)) {
      throw new IllegalParameterException(decodeString(""));
    }else{
      String ruleFilePath=paramStr[0];
      int windowsDrivePos=ruleFilePath.indexOf(decodeString(""));
      if(windowsDrivePos>=0){
        windowsDrivePos+=decodeString("").length();
        paramStr[0]=NCFCoreResources.getWindowsInstallDrive()+ruleFilePath.substring(windowsDrivePos);
      }
    }
    return;
  }

  /**
   * A null file is ignored; a missing file is logged and the current document is kept.
   */
  public void readXmlDocument(File xmlFile) {
    try{
      if (xmlFile == null)
        return;
      readXmlDocument(new FileInputStream(xmlFile));
    }catch(FileNotFoundException e){
      System.out.println(decodeString("")+xmlFile.getName());
    }
  }

  /**
   * The old document is cleared before parsing, so a failed parse leaves document null and a later
   * search returns null.
   */
  public void readXmlDocument(InputStream xmlInput){
    try{
      if (xmlInput == null)
        return;
       if(document!=null)
        document=null;
       document = documentBuilder.parse(xmlInput);
    }catch(IOException e){
      System.out.println(decodeString("")+e.getMessage());
    }catch(SAXException ex){
      System.out.println(decodeString("")+ex.getMessage());
    }
  }

  /**
   * getElementsByTagName matches at every depth in document order, so nested matches each get
   * their own entry; no match gives an empty array, not null.
   */
  public XmlElement[] search(String tagName) {
    int flag=counter;
    XmlElement[] result = null;
    if(tagName==null||document==null)
      return null;
    NodeList node = document.getElementsByTagName(tagName);
    if(node==null)return null;
    int elementCounts=node.getLength();
    result=new XmlElement[elementCounts];
    for(int i=0;i<elementCounts;i++){
      result[i]=toXmlElement(node.item(i));
      NodeList childElements=node.item(i).getChildNodes();
      for(int j=0;j<childElements.getLength();j++){
        // Only element children are attached, and they come from toXmlElement, so their own child
        // elements are not attached to them.
        if(childElements.item(j).getNodeType()==org.w3c.dom.Node.ELEMENT_NODE){
         result[i].addChildElement(toXmlElement(childElements.item(j)));
        }
        if(flag!=0)
          break;
      }
      if(flag!=0)
        return result;
    }
    return result;
  }

  /**
   * Returns null for a node that is not an element. Each text child overwrites the value, so the
   * last one wins: for <a>x<b/>y</a> the value is "y", and for <a>x<b/> followed by a newline and
   * </a> it is "" after trimming. CDATA sections are a different node type and are not read.
   */
  private XmlElement toXmlElement(Node node){
    int flag=counter;
    if(node==null)
      return null;
    XmlElement result=null;
    if(node.getNodeType()==org.w3c.dom.Node.ELEMENT_NODE){
      // The value starts as null and stays null for an element that has no text child.
      result=new XmlElement(node.getNodeName().trim(),null);
      NamedNodeMap nodeAttributes=node.getAttributes();
      if(nodeAttributes!=null){
        int nodeAttributesCount=nodeAttributes.getLength();
        for(int i=0;i<nodeAttributesCount;i++){
          Node attr=nodeAttributes.item(i);
          result.addAttribute(attr.getNodeName().trim(),attr.getNodeValue().trim());
          if(flag!=0)
            break;
        }
      }
      NodeList nodeChilds=node.getChildNodes();
      if(nodeChilds!=null){
        int nodeChildsCount=nodeChilds.getLength();
        for(int i=0;i<nodeChildsCount;i++){
          if(nodeChilds.item(i).getNodeType()==org.w3c.dom.Node.TEXT_NODE){
            result.setValue(nodeChilds.item(i).getNodeValue().trim());
          }
          if(flag!=0)
            break;
        }
      }
    }
    return result;
  }

  /**
   * Reads the whole file into memory line by line and rejoins the lines with "\n", so CRLF endings
   * become LF. FileReader and getBytes both use the platform default charset.
   */
  public InputStream removeDoctypeElement(File xmlFile) throws Exception{
    int flag=counter;
    if(xmlFile==null)
      throw new IllegalArgumentException(decodeString(""));
    if(!xmlFile.exists())
      throw new FileNotFoundException(xmlFile.getAbsolutePath()+decodeString(""));
    FileReader xmlFileReader=new FileReader(xmlFile);
    BufferedReader xmlFileBufferedReader=new BufferedReader(xmlFileReader);
    StringWriter xmlOut=new StringWriter();
    String inputLine=null;
    try{
      while((inputLine=xmlFileBufferedReader.readLine())!=null){
        // A matching line is dropped; the inner loop may also drop the following lines until one
        // ends with the closing marker, and if none does, the rest of the file is dropped.
        if(inputLine.startsWith(decodeString(""))||inputLine.startsWith(decodeString(""))){
          if(!inputLine.endsWith(""))
            while((inputLine=xmlFileBufferedReader.readLine())!=null)
              if(inputLine.endsWith(decodeString("")))
                break;
          continue;
        }
        xmlOut.write((inputLine+"\n"));
        if(flag!=0)
          break;
      }
    }finally{
      // The reader is closed even when reading fails.
      xmlFileBufferedReader.close();
    }
    ByteArrayInputStream strippedXml=new ByteArrayInputStream(xmlOut.toString().getBytes());
    if(Product.counter!=0){
      flag++;
      counter=flag;
    }
    return strippedXml;
  }

  // reverses the XOR encoding of the string constants
  private static String decodeString(String s){
    char[] chars=s.toCharArray();
    for(int pos=0;pos<chars.length;pos++){
      int key;
      switch(pos%5){
        case 0:
          key=90;
          break;
        case 1:
          key=78;
          break;
        case 2:
          key=63;
          break;
        case 3:
          key=109;
          break;
        default:
          key=11;
          break;
      }
      chars[pos]=(char)(chars[pos]^key);
    }
    return new String(chars);
  }

  /**
   * Static, so it is shared by all instances and also updated inside removeDoctypeElement.
   */
  public static int counter;

  public static int controlFlag;
}
