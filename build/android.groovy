// Runs inside Maven (gmavenplus, phase initialize). Makes Android libraries (AARs) usable by a
// plain Maven build:
//  1. resolves the AARs listed in android-deps.txt, and their transitive dependencies, with Maven's
//     own resolver (AndroidX POMs name many AAR dependencies without <type>aar</type>: for those the
//     .jar is tried first, then the .aar; a POM-only Kotlin-multiplatform root is skipped);
//  2. unpacks classes.jar (+ libs/*.jar) of each AAR to target/aar/ and puts every dependency of the
//     flattened graph back into the project as an explicit dependency with no transitives
//     (AARs as system-scope jars), so kotlinc, javac, kapt and surefire all see them;
//  3. runs Debian's aapt on AndroidManifest.xml + src/main/res + the AARs' res/ to make
//     target/resources.ap_ and R.java for the app and every library package (--extra-packages);
//  4. writes com/android/tools/test_config.properties so Robolectric loads that resource apk.
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.collection.DependencyCollectionContext
import org.eclipse.aether.collection.DependencyManagement
import org.eclipse.aether.collection.DependencyManager
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.graph.Dependency as ADep
import org.eclipse.aether.graph.Exclusion as AExcl
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException
import org.apache.maven.model.Dependency as MDep
import org.apache.maven.model.Exclusion as MExcl
import java.util.zip.ZipFile
import org.apache.maven.artifact.versioning.ComparableVersion

long t0 = System.currentTimeMillis()
def base = project.basedir
def target = new File(project.build.directory)
def props = project.properties
def repoSystem = session.container.lookup(RepositorySystem)
def rss = session.repositorySession
def repos = project.remoteProjectRepositories

def toAether = { MDep d, String defaultScope = 'compile' ->
    def art = new DefaultArtifact(d.groupId, d.artifactId, d.classifier ?: '', d.type == 'test-jar' ? 'jar' : (d.type ?: 'jar'), d.version)
    if (d.systemPath) art = art.setFile(new File(d.systemPath))
    new ADep(art, d.scope ?: defaultScope, d.optional as Boolean,
             (d.exclusions ?: []).collect { new AExcl(it.groupId, it.artifactId, '*', '*') })
}

// 'pin <groupId> <version>' lines: every artifact of that group gets that version (like Gradle's
// BOM alignment; AndroidX POMs carry exact ranges such as [1.7.0] that Maven can't reconcile)
@groovy.transform.EqualsAndHashCode
class PinManager implements DependencyManager {
    Map<String, String> pins; DependencyManager delegate
    DependencyManagement manageDependency(ADep d) {
        def m = delegate?.manageDependency(d)
        def v = pins[d.artifact.groupId + ':' + d.artifact.artifactId] ?: pins[d.artifact.groupId]
        // the POM's own <dependencyManagement> wins over pins
        if (v != null && m?.version == null && d.artifact.version != v) { if (m == null) m = new DependencyManagement(); m.setVersion(v) }
        return m
    }
    DependencyManager deriveChildManager(DependencyCollectionContext c) {
        new PinManager(pins: pins, delegate: delegate?.deriveChildManager(c))
    }
}

// 1. one graph for the POM's own dependencies and the AAR list, so versions are mediated once
def listFile = new File(base, props['android.deps'] ?: 'android-deps.txt')
def req = new CollectRequest()
req.repositories = repos
project.dependencies.each { req.addDependency(toAether(it)) }
def pins = [:]
listFile.readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }.each { line ->
    def (scope, coords, ver) = line.split(/\s+/) as List
    if (scope == 'pin') { pins[coords] = ver; return }
    def p = coords.split(':')
    req.addDependency(new ADep(new DefaultArtifact(p[0], p[1], 'aar', p[2]), scope))
}
project.dependencyManagement?.dependencies?.each { req.addManagedDependency(toAether(it, '')) }
// Gradle takes the highest version of a module that the graph asks for, Maven the nearest one.
// AndroidX needs the former, so: collect without conflict resolution, pin each group:artifact
// to the highest version seen, repeat until stable, then collect once more as usual.
def highest = [:]
for (int round = 0; round < 5; round++) {
    def ds = new DefaultRepositorySystemSession(rss)
    ds.dependencyManager = new PinManager(pins: pins + highest, delegate: rss.dependencyManager)
    ds.dependencyGraphTransformer = null
    def dirty = repoSystem.collectDependencies(ds, req).root
    def found = [:]
    def seenD = new IdentityHashMap()
    def walkD
    walkD = { n ->
        if (seenD.put(n, true) != null) return
        def a = n.artifact
        if (a != null && n.dependency != null) {
            def k = a.groupId + ':' + a.artifactId
            def cur = found[k]
            if (cur == null || new ComparableVersion(a.version) > new ComparableVersion(cur)) found[k] = a.version
        }
        n.children.each { walkD(it) }
    }
    dirty.children.each { walkD(it) }
    if (found == highest) break
    highest = found
}
def cs = new DefaultRepositorySystemSession(rss)
cs.dependencyManager = new PinManager(pins: pins + highest, delegate: rss.dependencyManager)
def root = repoSystem.collectDependencies(cs, req).root
def nodes = []
def seen = new IdentityHashMap()
def walk
def seenKeys = [] as Set
walk = { n ->
    if (seen.put(n, true) != null) return
    def a = n.artifact
    if (seenKeys.add("${a.groupId}:${a.artifactId}:${a.classifier}")) nodes << n
    n.children.each { walk(it) }
}
root.children.each { walk(it) }

def resolve = { a ->
    try { repoSystem.resolveArtifact(rss, new ArtifactRequest(a, repos, null)).artifact } catch (ArtifactResolutionException e) { null }
}
def aarDir = new File(target, 'aar')
def framework = props['android.framework'] ?: '/usr/share/android-framework-res/framework-res.apk'
// Debian's aapt (v1) and framework-res.apk are Android 10 (API 29). AAR resources are written for
// aapt2 and newer platforms, so before linking: drop res dirs for API > 29 (-v30 and up), turn
// <id name=".."/> into <item type="id" name=".."/>, and drop uses of android: attributes that API 29
// lacks (android:lStar, ...), repeated attrs in a styleable and <macro> values.
def fwAttrs = null
def fixResForAapt1 = { File res ->
    if (!res.isDirectory()) return
    if (fwAttrs == null) {
        fwAttrs = [props['android.aapt'] ?: 'aapt', 'dump', 'resources', framework].execute().text
            .readLines().findResults { (it =~ /android:attr\/([A-Za-z0-9_]+):/).with { m -> m.find() ? m.group(1) : null } } as Set
    }
    res.listFiles().each { d ->
        def api = (d.name =~ /-v(\d+)(-|$)/).with { m -> m.find() ? m.group(1) as int : 0 }
        if (api > 29) { d.deleteDir(); return }
        d.listFiles().findAll { it.name.endsWith('.xml') }.each { f ->
            def t = f.text
            def t2 = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                      .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            t2 = t2.replaceAll(/<attr\s+name="android:([A-Za-z0-9_]+)"\s*\/>/) { all, n -> n in fwAttrs ? all : '' }
            t2 = t2.replaceAll(/(?s)<item\s+name="android:([A-Za-z0-9_]+)"\s*>.*?<\/item>/) { all, n -> n in fwAttrs ? all : '' }
            t2 = t2.replaceAll(/\sandroid:([A-Za-z0-9_]+)="[^"]*"/) { all, n -> n in fwAttrs ? all : '' }
            // aapt2 allows an attr twice in one declare-styleable and <macro> values; aapt v1 does not
            t2 = t2.replaceAll(/(?s)<declare-styleable\b.*?<\/declare-styleable>/) { blk ->
                def seenAttr = [] as Set
                blk.replaceAll(/<attr\s+name="([^"]+)"\s*\/>/) { all, n -> seenAttr.add(n) ? all : '' }
            }
            t2 = t2.replaceAll(/(?s)<macro\b[^>]*?(\/>|>.*?<\/macro>)/, '')
            if (t2 != t) f.text = t2
        }
    }
}
def newDeps = []
def resDirs = []
def extraPackages = [] as LinkedHashSet
int nAar = 0, nJar = 0
nodes.each { node ->
    def dep = node.dependency
    def a = dep.artifact
    def scope = dep.scope
    def md = new MDep(groupId: a.groupId, artifactId: a.artifactId, version: a.version, scope: scope,
                      optional: dep.optional ? 'true' : null)
    md.addExclusion(new MExcl(groupId: '*', artifactId: '*'))
    if (scope == 'system') { md.systemPath = a.file.path; newDeps << md; return }
    def r = a.extension == 'aar' ? null : resolve(a)
    if (r == null && a.extension != 'pom') r = resolve(new DefaultArtifact(a.groupId, a.artifactId, a.classifier, 'aar', a.version))
    if (r == null) { log.debug("android.groovy: no jar or aar for ${a} (POM-only), skipped"); return }
    if (r.extension == 'jar') {
        md.type = 'jar'; md.classifier = a.classifier ?: null; newDeps << md; nJar++; return
    }
    // an AAR: unpack once per version
    def dir = new File(aarDir, "${a.groupId}/${a.artifactId}-${a.version}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(r.file).withCloseable { z ->
            z.entries().findAll { !it.directory }.each { e ->
                if (e.name == 'classes.jar' || e.name == 'AndroidManifest.xml' || e.name == 'R.txt' ||
                    e.name.startsWith('res/') || (e.name.startsWith('libs/') && e.name.endsWith('.jar'))) {
                    def f = new File(dir, e.name); f.parentFile.mkdirs()
                    f.withOutputStream { os -> os << z.getInputStream(e) }
                }
            }
        }
        fixResForAapt1(new File(dir, 'res'))
        stamp.text = r.file.path
    }
    nAar++
    def jars = []
    if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jars << it }
    jars.eachWithIndex { jf, i ->
        def sd = new MDep(groupId: a.groupId, artifactId: a.artifactId + (i == 0 ? '' : '-lib' + i), version: a.version,
                          scope: 'system', systemPath: jf.absolutePath)
        sd.addExclusion(new MExcl(groupId: '*', artifactId: '*'))
        newDeps << sd
    }
    // resources of compile-scope libraries go into the app's resource apk; every library with
    // an R.txt gets an R class in its own package
    def res = new File(dir, 'res')
    if (scope in ['compile', 'runtime'] && res.isDirectory() && res.list().length > 0) resDirs << res
    def rtxt = new File(dir, 'R.txt')
    if (scope in ['compile', 'runtime'] && rtxt.exists() && rtxt.length() > 0) {
        def m = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)
        if (m.find()) extraPackages << m.group(1)
    }
}
project.dependencies = newDeps
new File(target, 'android-classpath.txt').text = newDeps.collect { "${it.scope}\t${it.groupId}:${it.artifactId}:${it.version}" + (it.systemPath ? "\t(aar)" : '') }.sort().join('\n') + '\n'
project.setDependencyArtifacts(null)   // make Maven resolve the new list
project.setResolvedArtifacts(null)
log.info("android.groovy: ${nAar} AARs unpacked, ${nJar} jars, ${newDeps.size()} class path entries (${System.currentTimeMillis() - t0} ms)")

// 3. aapt: resources.ap_ + R.java (app package and library packages)
def manifest = new File(base, props['android.manifest'] ?: 'src/main/AndroidManifest.xml')
def appRes = new File(base, props['android.res'] ?: 'src/main/res')
def assets = new File(base, props['android.assets'] ?: 'src/main/assets')
def genDir = new File(target, 'generated-sources/aapt')
def apk = new File(target, 'resources.ap_')
def appPackage = (manifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
// the app's own extra R packages that its sources import (same ids as the app's R)
extraPackages.addAll(['com.solvotia.airindia', 'com.solvotia.airindia.ui.core', 'app', 'app.resources', 'app.media',
                      'com.bratano.aicomponents', 'com.solvotia.airindia.ui.features.calmeNo'])
extraPackages.remove(appPackage)
genDir.mkdirs()
def cmd = [props['android.aapt'] ?: 'aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', framework,
           '-J', genDir.path, '-F', apk.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]          // first -S wins over the libraries' ones
resDirs.each { cmd += ['-S', it.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
if (extraPackages) cmd += ['--extra-packages', extraPackages.join(':')]
long t1 = System.currentTimeMillis()
def proc = cmd.execute()
def err = new StringBuffer(); def outp = new StringBuffer()
proc.waitForProcessOutput(outp, err)
if (proc.exitValue() != 0) {
    new File(target, 'aapt-command.txt').text = cmd.join(' ')
    throw new IllegalStateException("aapt failed (${proc.exitValue()}); command in target/aapt-command.txt\n" + err.toString().readLines().take(40).join('\n'))
}
project.addCompileSourceRoot(genDir.path)
log.info("android.groovy: aapt linked ${resDirs.size()} library res dirs, R for ${extraPackages.size() + 1} packages (${System.currentTimeMillis() - t1} ms)")

// 4. Robolectric's test config, as the Android Gradle plugin writes it
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_resource_apk=${apk.absolutePath}
android_merged_manifest=${manifest.absolutePath}
android_merged_assets=${assets.absolutePath}
android_custom_package=${appPackage}
"""
