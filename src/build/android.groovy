import java.util.zip.ZipFile

def build = new File(project.build.directory)
def aarRoot = new File(build, 'aar')
def mainOut = new File(project.build.outputDirectory)
def testOut = new File(project.build.testOutputDirectory)


// The first-commit files not joined yet (pom.xml property joined.exclude, one path under src/main/java a line):
// kotlinc and javac both compile target/joined-src, a tree of links to every other file of src/main/java
def srcMain = new File(project.basedir, 'src/main/java')
def joined = new File(build, 'joined-src')
def excluded = (project.properties['joined.exclude'] ?: '').readLines()*.trim().findAll { it } as Set
joined.deleteDir(); joined.mkdirs()
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = srcMain.toPath().relativize(f.toPath()).toString().replace(File.separator, '/')
  if (rel in excluded || excluded.any { it.endsWith('/') && rel.startsWith(it) }) return
  def link = new File(joined, rel)
  link.parentFile.mkdirs()
  java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath().toAbsolutePath())
}

def unzip = { File zip, File dest, Closure accept ->
  new ZipFile(zip).withCloseable { zf ->
    zf.entries().each { e ->
      if (e.isDirectory() || !accept(e.name)) return
      def f = new File(dest, e.name)
      f.parentFile.mkdirs()
      f.withOutputStream { os -> os << zf.getInputStream(e) }
    }
  }
}

// AARs are built with aapt2; Debian's aapt is aapt (v1): rewrite the few constructs it rejects
def fixResForAapt1 = { File res ->
  if (!res.isDirectory()) return
  // aapt2 <macro name="m">value</macro> (material 1.6+): inline every @macro/m, drop the definitions
  def macros = [:]
  res.eachFileRecurse { f ->
    if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
      (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    }
  }
  def expand
  expand = { String v -> v.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? expand(macros[n]) : all } }
  res.eachFileRecurse { f ->
    if (!f.name.endsWith('.xml')) return
    def t = f.getText('UTF-8')
    def t2 = t
    if (macros) {
      t2 = t2.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
      t2 = expand(t2)
    }
    if (f.parentFile.name.startsWith('values')) {
      // <id name="x"/>  ->  <item type="id" name="x"/>
      t2 = t2.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
      // <dimen>30%</dimen>: aapt1 wants fractions declared as such
      t2 = t2.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
      // <attr format=".." name="android:x"/>: aapt1 takes it as a redefinition of the framework attr
      t2 = t2.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
      t2 = t2.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
    } else {
      // aapt2 resolves forward @id/ references; aapt1 needs @+id/
      t2 = t2.replaceAll(/"@id\//, '"@+id/')
    }
    if (t2 != t) f.setText(t2, 'UTF-8')
  }
}

def resDirs = []
def libR = new LinkedHashMap()   // package -> [R.txt] of the AARs declaring that package
def fullR = new LinkedHashSet()  // packages of AARs with res/ but no R.txt
def aars = project.artifacts.findAll { it.type == 'aar' }

// Gradle aligns the versions of these groups (module metadata constraints); Maven does not: insist on one version
def aligned = (project.properties['android.alignedGroups'] ?: 'androidx.lifecycle,androidx.room,androidx.navigation,androidx.databinding,androidx.work,androidx.paging').split(',')*.trim()
def mixed = project.artifacts.findAll { it.groupId in aligned }.groupBy { it.groupId }
    .findAll { g, as -> as*.version.unique().size() > 1 }
if (mixed) throw new org.apache.maven.plugin.MojoExecutionException('Pin one version per group in <dependencyManagement>: ' +
    mixed.collect { g, as -> as.collect { "${it.artifactId}:${it.version}" }.join(', ') }.join(' | '))

// AAR classes are unpacked into target/classes: when the AAR set changes, drop stale classes
def fingerprint = project.artifacts.findAll { it.type == 'aar' }.collect { "${it.groupId}:${it.artifactId}:${it.version}:${it.scope}" }.sort().join('\n')
def fpFile = new File(aarRoot, 'fingerprint.txt')
if (!fpFile.isFile() || fpFile.text != fingerprint) {
  if (fpFile.isFile()) log.info('AAR set changed: cleaning target/classes and target/test-classes')
  mainOut.deleteDir(); testOut.deleteDir()
  aarRoot.mkdirs(); fpFile.text = fingerprint
}
aars.each { a ->
  def dest = new File(aarRoot, "${a.groupId}_${a.artifactId}")
  def stamp = new File(dest, ".unpacked-${a.version}-fix4")
  if (!stamp.exists()) {
    dest.deleteDir()
    unzip(a.file, dest) { true }
    fixResForAapt1(new File(dest, 'res'))
    stamp.text = a.file.path
  }
  def out = a.scope == 'test' ? testOut : mainOut
  def jars = [new File(dest, 'classes.jar')] + ((new File(dest, 'libs').listFiles() ?: []) as List).findAll { it.name.endsWith('.jar') }
  def marker = new File(out, ".aar-${a.groupId}_${a.artifactId}-${a.version}")
  if (!marker.exists()) jars.findAll { it.isFile() }.each { j ->
    // classes, plus META-INF/*.kotlin_module (kotlinc needs them to see top-level functions)
    unzip(j, out) { n -> (n.endsWith('.class') && n != 'module-info.class' && !n.startsWith('META-INF/versions/')) ||
                         (n.startsWith('META-INF/') && n.endsWith('.kotlin_module')) }
  }
  out.mkdirs(); marker.text = ''
  def res = new File(dest, 'res')
  if (a.scope != 'test' && res.isDirectory() && res.list().length > 0) resDirs << res
  def mf = new File(dest, 'AndroidManifest.xml')
  def rtxt = new File(dest, 'R.txt')
  if (a.scope != 'test' && mf.isFile()) {
    def pkg = new groovy.xml.XmlSlurper().parse(mf).@package.text()
    if (pkg && rtxt.isFile()) libR.computeIfAbsent(pkg) { [] } << rtxt
    else if (pkg && res.isDirectory()) fullR << pkg   // no R.txt: let aapt write a full R for it
  }
}
log.info("AARs: ${aars.size()}, with res: ${resDirs.size()}, library R packages: ${libR.size()}")

// aapt: app res first (highest priority), then AAR res in Maven's dependency order
def genR = new File(build, 'generated-sources/r')
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
genR.deleteDir(); genR.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--output-text-symbols', build.path,
           '-M', manifest.path, '-I', project.properties['aapt.framework'],
           '-J', genR.path, '-F', new File(build, 'resources.ap_').path]
def appRes = new File(project.basedir, 'src/main/res')
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(project.basedir, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
if (fullR) cmd += ['--extra-packages', fullR.join(':')]
log.info(cmd.join(' '))
def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def text = p.inputStream.text
def rc = p.waitFor()
if (text.trim()) log.info(text)
if (rc != 0) throw new org.apache.maven.plugin.MojoExecutionException("aapt failed (exit ${rc})")

// One R class per library package holding only the symbols of that library's R.txt, with the app's final ids
// (what the Android Gradle plugin does); aapt's --extra-packages would copy every symbol into every package.
def appSyms = [:]
new File(build, 'R.txt').eachLine { l ->
  def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
  if (m) appSyms["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]]
}
def missing = 0
def appPkg = new groovy.xml.XmlSlurper().parse(manifest).@package.text()
libR.each { pkg, files ->
  if (pkg == appPkg) return
  def byType = new TreeMap()
  files.each { f -> f.eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) /
    if (!m) return
    def key = "${m[0][2]} ${m[0][3]}"
    def v = appSyms[key]
    if (v == null) { missing++; log.debug("${pkg}: ${key} not in the app's R.txt"); return }  // symbol of an older dependency version: dropped, as AGP does
    byType.computeIfAbsent(m[0][2]) { new TreeMap() }[m[0][3]] = v
  } }
  def sb = new StringBuilder("/* generated from R.txt by src/build/android.groovy */\npackage ${pkg};\n\npublic final class R {\n")
  byType.each { type, fields ->
    sb << "  public static final class ${type} {\n"
    fields.each { name, v -> sb << "    public static final ${v[0]} ${name} = ${v[1]};\n" }
    sb << "  }\n"
  }
  sb << "}\n"
  def out = new File(genR, pkg.replace('.', '/') + '/R.java')
  out.parentFile.mkdirs()
  out.setText(sb.toString(), 'UTF-8')
}
if (missing) log.info("${missing} R.txt symbols of AARs are not in the merged resources (older dependency versions); left out")
project.addCompileSourceRoot(genR.path)
def stubs = new File(project.basedir, 'stubs/java')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)

// tell Robolectric where the binary resources are (same file AGP writes for includeAndroidResources)
def cfg = new File(testOut, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props['android_resource_apk'] = new File(build, 'resources.ap_').absolutePath
props['android_merged_manifest'] = manifest.absolutePath
props['android_custom_package'] = new groovy.xml.XmlSlurper().parse(manifest).@package.text()
if (assets.isDirectory()) props['android_merged_assets'] = assets.absolutePath
cfg.withWriter('UTF-8') { props.store(it, 'generated by src/build/android.groovy') }
